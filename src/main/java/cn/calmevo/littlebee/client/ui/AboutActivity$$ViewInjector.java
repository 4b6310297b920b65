/*
 * Attaches a click listener to each of four views of the About screen: both phone views dial
 * customer service, and the other two open the privacy terms and service agreement pages.
 * findRequiredView looks up each id in source and fails if the id is absent, putting the quoted
 * text in its error message.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;

public class AboutActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.calmevo.littlebee.client.ui.AboutActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_about_customer_serveice_phone_number, "method 'callCustomerServicePhoneNumber'");
    view.setOnClickListener(
      new AboutActivity$$ViewInjector$1(target)
);
    view = finder.findRequiredView(source, R.id.tv_about_customer_serveice_phone_number_text, "method 'callCustomerServicePhoneNumber'");
    view.setOnClickListener(
      new AboutActivity$$ViewInjector$2(target)
);
    view = finder.findRequiredView(source, R.id.tv_about_privacy_terms, "method 'openPrivacyTermsActivity'");
    view.setOnClickListener(
      new AboutActivity$$ViewInjector$3(target)
);
    view = finder.findRequiredView(source, R.id.tv_about_service_agreement, "method 'openServiceAgreementActivity'");
    view.setOnClickListener(
      new AboutActivity$$ViewInjector$4(target)
);
  }

  /**
   * There is nothing to clear here, because inject binds listeners only and stores no view in a
   * field.
   */
  public static void reset(cn.calmevo.littlebee.client.ui.AboutActivity target) {
  }
}
