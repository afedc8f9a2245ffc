/*
 * Lists the user's saved addresses and adds a new one from a form on the same screen. setRootView
 * reads the "from" extra, installs the row-click handler and calls getData. getData fetches the
 * list and installs a fresh AddressAdapter on every success. Saving sends the trimmed form fields
 * through addAddress; on success the form is cleared and getData runs again, so the new entry
 * appears. Unless opened with from "my", tapping a row returns that AddressListBean to the caller
 * as the "address" result and closes the screen.
 */
package com.galvovio.luobo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvovio.luobo.BaseTitleActivity;
import com.galvovio.luobo.R;
import com.galvovio.luobo.bean.AddressBean;
import com.galvovio.luobo.network.ApiCallback;
import com.galvovio.luobo.network.ApiHelper;
import com.galvovio.luobo.view.MyListView;

import java.util.List;

/**
 * 通讯地址：列表 + 新增。OrderSureActivity 以 1002 打开时点选一条地址返回（extra "address"）；
 * 从"我的"打开（from = "my"）时只做管理，点击无动作。
 */
public class AddressActivity extends BaseTitleActivity {
    @BindView(R.id.lv_address)
    MyListView lvAddress;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_province)
    EditText edtProvince;
    @BindView(R.id.edt_city)
    EditText edtCity;
    @BindView(R.id.edt_area)
    EditText edtArea;
    @BindView(R.id.edt_add)
    EditText edtAdd;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    /**
     * Read once in setRootView. Only the exact value "my" turns row clicks off; a missing extra
     * (null) keeps selection mode.
     */
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_address);
        setTitle("通讯地址");
        from = getIntent().getStringExtra("from");
        // The listener is attached before the first fetch, so it is already in place when getData
        // fills the list.
        lvAddress.setOnItemClickListener((parent, view, position, id) -> {
            if ("my".equals(from)) {
                return;
            }
            // Reads the row from the list's current adapter, which getData replaces on each
            // successful load, so the bean matches the rows on screen.
            AddressBean.AddressListBean bean = (AddressBean.AddressListBean) parent.getAdapter().getItem(position);
            // The bean travels as an Intent extra, so AddressListBean has to be Parcelable or
            // Serializable for putExtra to accept it.
            setResult(RESULT_OK, new Intent().putExtra("address", bean));
            finish();
        });
        getData();
    }

    private void getData() {
        ApiHelper.getLoginService().getAddress("").enqueue(new ApiCallback<AddressBean>(this) {
            @Override
            public void onSuccess(AddressBean result) {
                // The adapter holds result.getAddress() directly, so that list must be non-null;
                // an empty list leaves no rows and shows tvEmpty instead.
                lvAddress.setAdapter(new AddressAdapter(AddressActivity.this, result.getAddress()));
                tvEmpty.setVisibility(result.getAddress().size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(String msg, int code) {
                showToast(msg);
            }
        });
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        // No client-side checks: any field, even an empty one, goes to the server, and its
        // rejection appears as the toast in onFailure. A checked default box sends "1", otherwise
        // "0".
        ApiHelper.getLoginService().addAddress(edtName.getText().toString().trim(),
                edtPhone.getText().toString().trim(),
                edtProvince.getText().toString().trim(),
                edtCity.getText().toString().trim(),
                edtArea.getText().toString().trim(),
                edtAdd.getText().toString().trim(),
                cbDefault.isChecked() ? "1" : "0").enqueue(new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                showToast("添加成功");
                // Clearing every field and the checkbox makes the next entry start blank;
                // reloading afterwards shows the server's copy of the list, including the new
                // address.
                edtName.setText("");
                edtPhone.setText("");
                edtProvince.setText("");
                edtCity.setText("");
                edtArea.setText("");
                edtAdd.setText("");
                cbDefault.setChecked(false);
                getData();
            }

            @Override
            public void onFailure(String msg, int code) {
                showToast(msg);
            }
        });
    }

    /**
     * Plain ListView adapter over the server's list; item ids are just the row positions.
     */
    static class AddressAdapter extends BaseAdapter {
        private Context context;
        private List<AddressBean.AddressListBean> list;

        AddressAdapter(Context context, List<AddressBean.AddressListBean> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // View-holder pattern: item_address is inflated only when no recycled row is offered,
            // and its three TextViews are cached in the tag, so reused rows skip findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_address, parent, false);
                holder = new ViewHolder();
                holder.tvName = convertView.findViewById(R.id.tv_name);
                holder.tvPhone = convertView.findViewById(R.id.tv_phone);
                holder.tvAddress = convertView.findViewById(R.id.tv_address);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            AddressBean.AddressListBean bean = list.get(position);
            holder.tvName.setText(bean.getName());
            holder.tvPhone.setText(bean.getPhone());
            // The four parts are joined with no separator, e.g. "A" + "B" + "C" + "D" gives
            // "ABCD"; a null part shows up as the text "null" through string concatenation.
            holder.tvAddress.setText(bean.getProvince() + bean.getCity() + bean.getArea() + bean.getAdd());
            return convertView;
        }

        static class ViewHolder {
            TextView tvName;
            TextView tvPhone;
            TextView tvAddress;
        }
    }
}
