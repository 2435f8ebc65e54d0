/*
 * Shows a selectable list of country dial codes, each row with a flag, country name and dial code,
 * and highlights the selected country. The list arrives through setCountryCodes, which refreshes
 * every row. A click passes the tapped country and its index in the current list to the optional
 * CountryCodeListener, with no search string.
 */
package com.freshchat.consumer.sdk.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.b.ViewStyler;
import com.freshchat.consumer.sdk.beans.CountryCode;
import com.freshchat.consumer.sdk.util.CollectionUtils;

import java.util.List;

public class CountryCodeAdapter extends RecyclerView.Adapter {

    private CountryCodeListener listener;
    private List<CountryCode> countryCodes;
    protected final Context context;

    public CountryCodeAdapter(@NonNull Context context, @Nullable CountryCodeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CountryCodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.freshchat_country_code_item_layout, parent, false);
        return new CountryCodeViewHolder(view);
    }

    /**
     * Keeps the list by reference and refreshes every row, since no per-item change information is
     * available.
     */
    public void setCountryCodes(@NonNull List<CountryCode> countryCodes) {
        this.countryCodes = countryCodes;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.size(countryCodes);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindCountryCode((CountryCodeViewHolder) holder, position);
    }

    public void bindCountryCode(CountryCodeViewHolder viewHolder, int position) {

        final CountryCode countryCode = countryCodes.get(position);
        if (countryCode == null) {
            return;
        }

        // A selected country is styled as selected. An unselected one is restyled only when its
        // recycled holder still carries the selected state, so rows that are already plain are
        // left alone.
        if (countryCode.isCountryCodeSelected()) {
            viewHolder.getItemLayout().setSelected(true);
            ViewStyler.applyTextColorAttr(context, viewHolder.getNameView(), R.attr.freshchatSelectedCountryNameInBottomsheet);
            ViewStyler.applySelectedStyle(viewHolder.getSelectedIcon());
        } else if (viewHolder.getItemLayout().isSelected()) {
            countryCode.setCountryCodeSelected(false);
            viewHolder.getItemLayout().setSelected(false);
            ViewStyler.applyTextColorAttr(context, viewHolder.getNameView(), R.attr.freshchatUnselectedCountryNameInBottomsheet);
            ViewStyler.applyUnselectedStyle(viewHolder.getSelectedIcon());
        }

        viewHolder.getFlagView().setImageResource(countryCode.getFlagResId());
        viewHolder.getNameView().setText(countryCode.getCountryName());
        viewHolder.getDialCodeView().setText(countryCode.getCountryDialCode());

        // A new listener is created per bind and captures the country object, so the click reports
        // that object rather than a position.
        viewHolder.getItemLayout().setOnClickListener(new CountryCodeItemClickListener(this, countryCode));
    }

    /**
     * Holds one row's views, looked up once when the row is inflated.
     */
    public class CountryCodeViewHolder extends RecyclerView.ViewHolder {
        private ImageView flagView;
        private TextView nameView;
        private TextView dialCodeView;
        private RelativeLayout itemLayout;
        private ImageView selectedIcon;

        public CountryCodeViewHolder(@NonNull View itemView) {
            super(itemView);
            this.flagView = itemView.findViewById(R.id.freshchat_country_code_flag);
            this.nameView = itemView.findViewById(R.id.freshchat_country_name);
            this.dialCodeView = itemView.findViewById(R.id.freshchat_country_code);
            this.itemLayout = itemView.findViewById(R.id.freshchat_country_code_item_layout);
            this.selectedIcon = itemView.findViewById(R.id.freshchat_selected_country_code);
        }

        public ImageView getFlagView() {
            return flagView;
        }

        public TextView getNameView() {
            return nameView;
        }

        public TextView getDialCodeView() {
            return dialCodeView;
        }

        public RelativeLayout getItemLayout() {
            return itemLayout;
        }

        public ImageView getSelectedIcon() {
            return selectedIcon;
        }
    }

    public static class CountryCodeItemClickListener implements View.OnClickListener {

        private final CountryCodeAdapter adapter;
        private final CountryCode countryCode;

        public CountryCodeItemClickListener(@NonNull CountryCodeAdapter adapter, @NonNull CountryCode countryCode) {
            this.adapter = adapter;
            this.countryCode = countryCode;
        }

        @Override
        public void onClick(View view) {
            if (adapter.listener != null) {
                // This adapter holds no search string.
                adapter.listener.onCountryCodeSelected(countryCode, adapter.countryCodes.indexOf(countryCode), null);
            }
        }
    }

    public interface CountryCodeListener {
        void onCountryCodeSelected(@NonNull CountryCode country, int position, String searchString);
    }
}
