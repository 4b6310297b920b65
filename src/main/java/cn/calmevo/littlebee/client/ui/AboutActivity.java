/*
 * About screen that shows the app version, dials the customer service number and opens the privacy
 * terms and service agreement pages through an in-app browser intent. Its title and layout come
 * from resource ids returned by the overrides of the base activity.
 */
package cn.calmevo.littlebee.client.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.data.URLConfig;
import cn.calmevo.littlebee.client.utils.InnerBrowerUtils;

import com.obvaren.appcore.utils.AppUtils;
import com.obvaren.appcore.utils.PhoneUtils;

public class AboutActivity extends LittleBeeActionToolbarActivity {
	@Override
	public int getToolbarTitle() {
		return R.string.title_activity_about;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_about;
	}

	@Override
	public void initViews(Bundle savedInstanceState) {
		// The base setup runs first, so the layout exists before the version label is looked up
		// and filled through the str_version format.
		super.initViews(savedInstanceState);
		((TextView) ButterKnife.findById(this, R.id.tv_about_logo_and_version)).setText(getString(R.string.str_version, AppUtils.getVersionName(this)));
	}

	/**
	 * AboutActivity$$ViewInjector sets the listeners for these ids, and both ids lead to this
	 * method.
	 */
	@OnClick({
			R.id.tv_about_customer_serveice_phone_number_text,
			R.id.tv_about_customer_serveice_phone_number
	})
	public void callCustomerServicePhoneNumber() {
		// Hyphens are removed from the displayed number before dialing, so "12-34" is dialed as
		// "1234".
		PhoneUtils.dialPhone(this, getString(R.string.str_customer_service_phone_number).replace("-", ""));
	}

	@OnClick(R.id.tv_about_privacy_terms)
	public void openPrivacyTermsActivity() {
		// Both page actions take a fixed URLConfig address, build an intent with InnerBrowerUtils
		// and start it directly.
		startActivity(InnerBrowerUtils.getBrowserIntent(this, URLConfig.PRIVACY_PAGE_URL));
	}

	@OnClick(R.id.tv_about_service_agreement)
	public void openServiceAgreementActivity() {
		startActivity(InnerBrowerUtils.getBrowserIntent(this, URLConfig.FUWU_AGREEMENT_PAGE_URL));
	}
}
