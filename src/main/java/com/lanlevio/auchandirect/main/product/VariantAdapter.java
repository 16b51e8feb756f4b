/*
 * Feeds a list widget one text row per product variant, showing the product's quantity label and,
 * when available, its price per unit in euros. getView recycles rows through convertView and fills
 * them with getUnitTextFormatted.
 */
package com.lanlevio.auchandirect.main.product;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlevio.auchandirect.R;
import com.lanlevio.edrive.manager.product.Product;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

public class VariantAdapter extends BaseAdapter
{
    private Context context;
    private List<Product> productList;
    /**
     * The default locale sets the separators and symbol placement; the constructor sets the
     * currency to EUR.
     */
    private NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());
    
    public VariantAdapter(Context context, List<Product> productList)
    {
        this.context = context;
        this.productList = productList;
        numberFormat.setCurrency(Currency.getInstance("EUR"));
    }
    
    @Override
    public int getCount()
    {
        return productList.size();
    }
    
    @Override
    public Product getItem(int position)
    {
        return productList.get(position);
    }
    
    @Override
    public long getItemId(int position)
    {
        // Item ids are list positions, not product identities.
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Inflates a row only when no recycled view is offered; a reused row just has its text
        // replaced.
        if(convertView == null)
            convertView = View.inflate(context, R.layout.dialog_custom_list_item, null);
        TextView tvUnit = (TextView) convertView.findViewById(R.id.dialog_custom_list_item_tv_text);
        tvUnit.setText(getUnitTextFormatted(productList.get(position)));
        return convertView;
    }
    
    private String getUnitTextFormatted(Product product)
    {
        // A product with no unit gets blank row text, even when it has a quantity label.
        if(product.getUnit() == null || product.getUnit().isEmpty())
            return "";
        String unitText = String.format("%s", product.getLibelleQuantity());
        // The stored price is divided by 100 before formatting. For example, 250 with unit "kg"
        // appends " - ", then 2.50 euros in the default locale's format, then "/kg".
        if(product.hasPriceQuantityUnit())
            unitText += " - " + numberFormat.format(product.getPriceQuantity() / 100.d) + "/" + product.getUnit();
        return unitText;
    }
}
