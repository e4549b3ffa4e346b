/*
 * Screen for creating or editing a delivery address. On create, fillAddressFields pre-fills the
 * form from an optional serialized "addressBean" extra, keeping deliveryId, province, city and
 * district in fields, and bindListeners hooks up the contact and area rows. The area row opens a
 * region picker that overwrites the three region fields. The contact row launches the system
 * contact picker, whose result fills name and phone through onActivityResult and getContactInfo.
 * The right title text validates the form and hands it to SaveAddressPresenter, and a successful
 * save arrives in showDelivery, which returns RESULT_OK and closes the screen.
 */
package com.zalmevio.client.mvp.activity.my;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.AddressResponse;
import com.zalmevio.client.bean.DeliveryResponse;
import com.zalmevio.client.mvp.contract.DeliveryContract;
import com.zalmevio.client.mvp.presenter.SaveAddressPresenter;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.view.CarItemView;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.newpicker.AddressInitTask;
import com.zalmevio.client.view.newpicker.AddressPicker;

public class AddAddressActivity extends BaseTitleActivity implements View.OnClickListener, DeliveryContract.View2 {

    @Bind(R.id.ll_add_contact)
    protected LinearLayout ll_add_contact;
    @Bind(R.id.civ_area)
    protected CarItemView civ_area;
    @Bind(R.id.et_detail_address)
    protected EditText et_detail_address;
    @Bind(R.id.et_phone)
    protected EditText et_phone;
    @Bind(R.id.et_name)
    protected EditText et_name;
    @Bind(R.id.sw_address)
    protected Switch sw_address;
    private boolean useDefault = true;
    private String phone;
    private String name;
    private String province;
    private String city;
    private String district;
    /**
     * Set only from the "addressBean" extra; without that extra it stays null and is passed as
     * null to saveAddress.
     */
    private String deliveryId;
    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;

    /**
     * "设置收获地址"
     */
    private void fillAddressFields() {
        // The edit title and the save action are set whether or not an existing address was passed
        // in.
        setTitleCenter("编辑收货地址");
        setRightText("保存");
        AddressResponse.AddressBean data = (AddressResponse.AddressBean) getIntent().getSerializableExtra("addressBean");
        if (data != null) {
            deliveryId = data.deliveryId;
            city = data.city;
            province = data.province;
            district = data.district;
            et_name.setText(data.name);
            // Spaces are stripped before display, so a stored mobile such as "123 456 78" is shown
            // as "12345678".
            String mobile = data.mobile.replaceAll(" ", "");
            et_phone.setText(mobile);
            // The region is shown here as the three parts joined with no separator, while the
            // picker callback joins them with "-".
            civ_area.setContent(province + city + district, R.color.deep_text);
            et_detail_address.setText(data.addressDetail);
            // isDefault is an int flag; only the value 1 turns the switch on, and any other value
            // leaves it off.
            sw_address.setChecked(data.isDefault == 1);
        }
    }

    /**
     * "绑定"
     */
    private void bindListeners() {
        ll_add_contact.setOnClickListener(this);
        civ_area.setOnClickListener(this);
    }

    /**
     * 选择收货地址弹窗
     */
    private void showAddressPicker() {
        AddressInitTask task = new AddressInitTask(this);
        // The callback writes straight into the activity's province, city and district fields,
        // which onRightTextClick later sends to the presenter.
        task.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(String province, String city, String county) {
                AddAddressActivity.this.province = province;
                AddAddressActivity.this.city = city;
                AddAddressActivity.this.district = county;
                String content = "";
                // A null county gives a two-part label such as "P-C"; otherwise all three parts
                // are joined, as in "P-C-D".
                if (county == null) {
                    content = province + "-" + city;
                } else {
                    content = province + "-" + city + "-" + county;
                }
                civ_area.setContent(content,0);
            }
        });
        task.execute("广东省", "深圳市", "宝安区");
    }

    /**
     * createPresenter returns this presenter, which is why the SaveAddressPresenter cast in
     * onRightTextClick holds.
     */
    protected SaveAddressPresenter newPresenter() {
        return new SaveAddressPresenter();
    }

    @Override
    public void showDelivery(DeliveryResponse.Delivery delivery) {
        // RESULT_OK is set before finish so the activity that started this screen can tell that
        // the save succeeded.
        AppUtils.showShortToast("保存成功!");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_add_address);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        // Checks run in the order name, phone, region, detail; the first empty one shows its toast
        // and stops the save. Trimming makes input of only spaces count as empty.
        name = et_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            AppUtils.showShortToast("姓名不能为空");
            return;
        }
        phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            AppUtils.showShortToast("电话不能为空");
            return;
        }
        // This check reads the text shown in the area row rather than the province, city and
        // district fields.
        if (TextUtils.isEmpty(civ_area.getContent())) {
            AppUtils.showShortToast("省市区不能为空");
            return;
        }
        String address = et_detail_address.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            AppUtils.showShortToast("详细地址不能为空");
            return;
        }
        // The switch state is sent as the int flag 1 or 0, the same encoding fillAddressFields
        // reads back.
        int isDefault = sw_address.isChecked() ? 1 : 0;
        String userId = PreferenceUtils.getString(this, "user_id");
        ((SaveAddressPresenter) presenter).saveAddress(userId, deliveryId, name, phone, province, city, district, address, isDefault);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 1 matches the one used when the contact picker is launched in onClick.
            case 1:
                if (resultCode == RESULT_OK) {
                    // 处理返回的data,获取选择的联系人信息
                    Uri uri = data.getData();
                    // The cursor is moved to its first row, the picked contact, before
                    // getContactInfo reads its columns.
                    Cursor cursor = managedQuery(uri, null, null, null, null);
                    cursor.moveToFirst();
                    String info = getContactInfo(cursor);
                    // getContactInfo returns either "number,name" or "". Splitting "" gives one
                    // element, so a contact without a phone changes nothing; "12-34 56,N" gives
                    // phone "123456" and name "N".
                    String[] values = info.split(",");
                    // 联系人没有电话时返回空字符串
                    if (values.length > 1) {
                        phone = values[0];
                        phone = phone.replaceAll("-", "");
                        phone = phone.replaceAll(" ", "");
                        name = values[1];
                        et_name.setText(name);
                        et_phone.setText(phone);
                    }
                }
                break;
            default:
                break;
        }
    }

    private String getContactInfo(Cursor cursor) {
        // A contact with no phone number returns "" right away, before the phone table is queried.
        int hasPhone = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER));//获取是否有电话
        String id = "";
        if (hasPhone > 0) {
            id = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
        } else {
            return "";
        }
        //上下文，到手机dB找
        Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + id, //id
                null,
                null);
        //如果有电话
        if (phones.moveToFirst()) {
            String name = "";//姓名
            String number = "";//电话号码
            // The loop walks every phone row of the contact but overwrites number and name on each
            // pass, so with two numbers the second one is returned.
            while (!phones.isAfterLast()) {//有很多电话
                int columnNumber = phones.getColumnIndex(
                        ContactsContract.CommonDataKinds.Phone.NUMBER);//找到电话
                int columnName = phones.getColumnIndex(
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);//找到姓名
                number = phones.getString(columnNumber);
                name = phones.getString(columnName);
                phones.moveToNext();
            }
            if (!phones.isClosed()) {
                phones.close();
            }
            return number + "," + name;
        }
        // When the query finds no rows, the cursor is closed and "" is returned, the same result
        // as for a contact without a phone.
        phones.close();
        return "";
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_add_contact:
                // Starts the system contact picker; its result comes back to onActivityResult
                // under request code 1.
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 1);
                break;
            case R.id.civ_area:
                showAddressPicker();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fillAddressFields writes into the bound views, so it runs after super.onCreate rather
        // than before it.
        fillAddressFields();
        bindListeners();
    }
}
