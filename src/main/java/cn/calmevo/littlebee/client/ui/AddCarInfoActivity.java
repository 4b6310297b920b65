/*
 * Form for adding or editing a car: model, plate number, default flag, and a wash-price hint. When
 * the launch intent has extras, the screen uses the modify presenter and shows modify titles.
 * Otherwise it uses the add presenter. The model text comes from intents passed to onNewIntent and
 * parsed by the active presenter. The plate prefix comes from a province dialog. Submit validates
 * the model and plate, joins prefix and number, and hands them with the default flag to the
 * presenter; the presenter replies through the view callbacks.
 */
package cn.calmevo.littlebee.client.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.presenter.AddCarInfoPresenter;
import cn.calmevo.littlebee.client.presenter.ModifyCarInfoPresenter;
import cn.calmevo.littlebee.client.ui.widget.ProvinceShortNameSelectDialog;
import cn.calmevo.littlebee.client.view.IAddCarInfoView;
import cn.calmevo.littlebee.client.view.IModifyCarInfoView;

import com.obvaren.appcore.utils.ColorPhrase;
import com.obvaren.appcore.utils.PhoneUtils;
import com.obvaren.appcore.utils.TextRegexUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class AddCarInfoActivity extends LittleBeeActionToolbarActivity implements
        ProvinceShortNameSelectDialog.OnClickProvinceShortNameItemListener,
        IAddCarInfoView,IModifyCarInfoView {

    @InjectView(R.id.tv_add_car_info_select_car_model)
    TextView carModelView;
    @InjectView(R.id.tv_add_car_info_alert_text)
    TextView washCarPriceInfoView;
    @InjectView(R.id.ed_add_car_info_input_car_number)
    EditText carNumberView;
    @InjectView(R.id.sc_add_car_info_is_default_car)
    SwitchCompat defaultCar;
    @InjectView(R.id.tv_add_car_info_customer_service)
    TextView customerServicePhone;
    @InjectView(R.id.tv_add_car_info_select_car_plate_number_prefix)
    TextView carPlateNumberPrifixVIew;

    /**
     * Built on first use and reused afterwards, so the string array is read only once.
     */
    private ProvinceShortNameSelectDialog provinceDialog;

    AddCarInfoPresenter addPresenter;
    ModifyCarInfoPresenter modifyPresenter;
    boolean editing;
    @Override
    public int getToolbarTitle() {
        return R.string.title_activity_add_car_info;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_car_info;
    }

    @Override
    public void initViews(Bundle saveInstanceState) {
        super.initViews(saveInstanceState);
        // A null price becomes "0", so the hint starts as a zero price.
        updateWashPriceInfo(null);

        // The return value of initFromIntent is ignored here; the fields are filled by the
        // showCarInfo callback instead.
        if (getIntent().getExtras() != null) {
            editing = true;
            modifyPresenter = new ModifyCarInfoPresenter(this,this);
            modifyPresenter.initFromIntent(getIntent());
            titleView.setText(R.string.title_activity_modify_car_info);
            ((Button)ButterKnife.findById(this,R.id.btn_add_car_info_add))
                    .setText(R.string.str_modify);
        }else {
            addPresenter = new AddCarInfoPresenter(this,this);
        }

        customerServicePhone.setText(ColorPhrase.from(getString(R.string.str_add_car_info_customer_service_alter))
                .withSeparator("{}")
                .innerColor(getResources().getColor(R.color.color_gossamer_text))
                .format());
    }

    /**
     * Handles a later intent for this activity. The active presenter turns it into the model
     * label. In add mode the price hint also refreshes from addPresenter.getWashPrice().
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String carModelStr;
        if (editing) {
            carModelStr = modifyPresenter.initFromIntent(intent);
        }else {
            carModelStr = addPresenter.initFromIntent(intent);
            updateWashPriceInfo(addPresenter.getWashPrice());
        }
        carModelView.setText(carModelStr);
    }

    @OnClick(R.id.tv_add_car_info_select_car_plate_number_prefix)
    public void clickProvinceShortName() {
        if (provinceDialog == null) {
            ArrayList<String> provinceShortNames = new ArrayList<>(Arrays.asList(getResources()
                    .getStringArray(R.array.str_province_short_name)));
            provinceDialog = new ProvinceShortNameSelectDialog(this, R.style.ShareToSocialize, R.layout.dialog_province_short_name_select, provinceShortNames);
            provinceDialog.setOnItemClickListener(this);
        }
        provinceDialog.show();
    }

    @OnClick(R.id.tv_add_car_info_select_car_model)
    public void openCarBrandListActivity() {
        // Opens the brand list; the chosen model is expected back through onNewIntent.
        startActivity(new Intent(this, CarBrandListActivity.class));
    }

    @OnClick(R.id.btn_add_car_info_add)
    public void clickAddCarButton() {
        String carModel = carModelView.getText().toString();
        if (TextUtils.isEmpty(carModel)) {
            showShortToastRes(R.string.msg_please_select_car_model);
        }else {
            String carNumber = carNumberView.getText().toString();
            // An empty plate passes and is submitted as an empty string with no prefix. Otherwise
            // it must pass TextRegexUtils.isUsername. Then the shown prefix is added in front and
            // all is upper-cased: prefix "X" and input "ab12" give "XAB12".
            if (TextUtils.isEmpty(carNumber) || TextRegexUtils.isUsername(carNumber)) {
                if (!TextUtils.isEmpty(carNumber)) {
                    carNumber = carPlateNumberPrifixVIew.getText().toString() + carNumber;
                    carNumber = carNumber.toUpperCase();
                }
                boolean isDefault = defaultCar.isChecked();
                if (editing) {
                    modifyPresenter.submitCarInfo(carNumber,isDefault);
                }else {
                    addPresenter.submitCarInfo(carNumber,isDefault);
                }
            }else {
                showShortToastRes(R.string.msg_car_plate_number_format_fail);
            }
        }
    }

    @Override
    public void onItemClick(String data, int index) {
        carPlateNumberPrifixVIew.setText(data);
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void showModifySuccess(String message) {
        showShortToast(message);
        finish();
    }

    @Override
    public void showModifyError(String message) {
        showShortToast(message);
    }

    @Override
    public void showCarInfo(String brandAndModel, String plateNumber, boolean isDefault, String price) {
        carModelView.setText(brandAndModel);

        // Without a plate, the prefix falls back to the default string and the number field is
        // left unchanged.
        if (TextUtils.isEmpty(plateNumber)) {
            carPlateNumberPrifixVIew
                    .setText(R.string.str_car_palate_number_default_prefix);
        }else {
            // The first character of a plate number is its province prefix
            String prefix = plateNumber.substring(0,1);
            if (TextRegexUtils.isChineseCharacter(prefix)) {
                carPlateNumberPrifixVIew
                        .setText(prefix);
            }else {
                carPlateNumberPrifixVIew
                        .setText(R.string.str_car_palate_number_default_prefix);
            }
            // Drops the first character only when it is the prefix shown: "P12345" fills the
            // field with "P12345".
            carNumberView.setText(plateNumber.substring(TextRegexUtils.isChineseCharacter(prefix) ? 1 : 0,plateNumber.length()));
        }
        defaultCar.setChecked(isDefault);
        updateWashPriceInfo(price);
    }

    private void updateWashPriceInfo(String price) {
        washCarPriceInfoView.setText(buildPriceText(price));
    }

    @Override
    public void showLoading() {
        showProgressRes(editing ? R.string.msg_modifing_car_info : R.string.msg_adding_car_info);
    }

    @Override
    public void showAddSuccess(String message) {
        showShortToast(message);
        finish();
    }

    @Override
    public void showAddError(String message) {
        showShortToast(message);
    }

    @Override
    public void showCarModel(String carModel) {
        carModelView.setText(carModel);
    }

    /**
     * Formats the hint with the price and ten times the price: "25" gives 25 and 250.0. Empty or
     * null becomes "0". A non-numeric price makes Double.valueOf throw NumberFormatException.
     * Segments between braces are then coloured.
     */
    private CharSequence buildPriceText(String price) {

        if (TextUtils.isEmpty(price)) {
            price = "0";
        }
        String priceText=getString(
                R.string.str_add_car_info_alert_text,
                price,
                Double.valueOf(price) * 10);
        return ColorPhrase.from(priceText)
                .withSeparator("{}")
                .innerColor(getResources().getColor(R.color.color_gossamer_text))
                .format();
    }

    @Override
    public void onTokenInvalid() {
        startActivity(new Intent(this, LoginAndSignInActivity.class));
    }

    @OnClick(R.id.tv_add_car_info_customer_service)
    public void callCustomerServerPhone() {
        // Hyphens are removed before dialing, so "12-34" is dialed as "1234".
        String phoneNumber = getString(R.string.str_customer_service_phone_number)
                .replace("-", "");
        PhoneUtils.dialPhone(this, phoneNumber);
    }

}
