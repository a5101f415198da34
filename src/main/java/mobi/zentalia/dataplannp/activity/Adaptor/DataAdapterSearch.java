/*
 * Binds a list of DataModel packs to list rows, and opens SecondActivity with a pack's details
 * when a row or its buy button is tapped. The constructor keeps the caller's list as the displayed
 * list and copies it into arraylist. filter uses that copy as the full source each time it
 * rebuilds the displayed list in place and calls notifyDataSetChanged. getCount, getItem and
 * getView all read the displayed list, so they follow the latest filter.
 */
package mobi.zentalia.dataplannp.activity.Adaptor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mobi.zentalia.dataplannp.R;
import mobi.zentalia.dataplannp.activity.Database.PrefManager;
import mobi.zentalia.dataplannp.activity.SecondActivity;

public class DataAdapterSearch extends BaseAdapter {

    Context mContext;
    LayoutInflater inflater;
    /**
     * Displayed list, which is the same list object the caller passed in, so filter clears and
     * refills the caller's list too.
     */
    private List<DataModel> dataObjectlist = null;
    /**
     * Unfiltered copy taken once in the constructor. Later changes to the caller's list do not
     * reach it, and every filter call starts from it.
     */
    private ArrayList<DataModel> arraylist;
    private String tableName;
    private PrefManager prefManager;
    /**
     * Index into mThumbIds, used for every row's image and forwarded as the imgId extra. It must
     * be 0 to 3, or getView throws ArrayIndexOutOfBoundsException.
     */
    private int imgID;
    private Integer[] mThumbIds = {
            R.drawable.updown, R.drawable.updown,
            R.drawable.updown, R.drawable.updown

    };

    public DataAdapterSearch(Context context, List<DataModel> dataObjectlist, int imgID, String tableName) {
        mContext = context;
        this.dataObjectlist = dataObjectlist;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<DataModel>();
        this.arraylist.addAll(dataObjectlist);
        this.imgID = imgID;
        this.tableName = tableName;
        prefManager = new PrefManager(mContext);
    }

    /**
     * Caches a row's child views in the view's tag, so a recycled row skips the findViewById
     * lookups.
     */
    private static class ViewHolder {
        TextView tvDataVolume;
        TextView tvTaka;
        TextView tvValidity;
        TextView tvPackage;
        TextView tvVat;
        TextView tvOthers;
        Button btnBuy;
        ImageView imgView;
    }

    @Override
    public int getCount() {
        return dataObjectlist.size();
    }

    @Override
    public DataModel getItem(int position) {
        return dataObjectlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // A null view means there is no row to recycle, so a new row is inflated and its holder is
        // built. Otherwise the holder stored by setTag is reused.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.show_item, null);
            holder.tvDataVolume = view.findViewById(R.id.textViewData);
            holder.tvTaka = view.findViewById(R.id.textViewTaka);
            holder.tvValidity = view.findViewById(R.id.textViewPackageValidity);
            holder.tvPackage = view.findViewById(R.id.textViewPackageName);

            holder.btnBuy = view.findViewById(R.id.buttonBuy);
            holder.imgView = view.findViewById(R.id.imageView);

            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Alternates row colours by position parity: position 0 takes the first colour, 1 the
        // second, and 2 the first again. The colour is set on every call because a recycled row
        // keeps the colour of its old position.
        if (position % 2 == 0) {
            view.setBackgroundColor(Color.parseColor("#eceff1"));
        } else {
            view.setBackgroundColor(Color.parseColor("#fce4ec"));
        }

        holder.tvDataVolume.setText(dataObjectlist.get(position).getDataVolume());
        holder.tvTaka.setText(dataObjectlist.get(position).getTaka());
        holder.tvValidity.setText("Valid: " + dataObjectlist.get(position).getValidity());
        holder.tvPackage.setText(dataObjectlist.get(position).getPackageName());

        holder.imgView.setImageResource(mThumbIds[imgID]);

        // Both listeners are replaced on every bind, so a recycled row opens the pack at its
        // current position rather than the one it was first built for.
        holder.btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secondActivityData(mContext, position);
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secondActivityData(mContext, position);
            }
        });

        return view;
    }

    /**
     * Copies every field of the pack at position into string extras, adds imgID and tableName, and
     * starts SecondActivity from the given context. position indexes the displayed list, which may
     * be filtered.
     */
    public void secondActivityData(Context context, int position) {
        Intent intent = new Intent(context, SecondActivity.class);

        intent.putExtra("operator", dataObjectlist.get(position).getOperator());
        intent.putExtra("dataVolume", dataObjectlist.get(position).getDataVolume());
        intent.putExtra("validity", dataObjectlist.get(position).getValidity());
        intent.putExtra("taka", dataObjectlist.get(position).getTaka());
        intent.putExtra("ussdCode", dataObjectlist.get(position).getUssdCode());
        intent.putExtra("smsCode", dataObjectlist.get(position).getSmsCode());
        intent.putExtra("sendTo", dataObjectlist.get(position).getSendTo());
        intent.putExtra("packageName", dataObjectlist.get(position).getPackageName());
        intent.putExtra("validFor", dataObjectlist.get(position).getValidFor());
        intent.putExtra("dataBlanceCheck", dataObjectlist.get(position).getDataBlanceCheck());
        intent.putExtra("dataBlanceCheckSms", dataObjectlist.get(position).getDataBlanceCheckSms());
        intent.putExtra("deactivateUssd", dataObjectlist.get(position).getDeactivateUssd());
        intent.putExtra("deactivateSms", dataObjectlist.get(position).getDeactivateSms());
        intent.putExtra("others", dataObjectlist.get(position).getOthers());
        intent.putExtra("blanceCheck", dataObjectlist.get(position).getBlanceCheck());

        intent.putExtra("imgId", imgID);
        // The receiving activity must read this exact key spelling.
        intent.putExtra("tableNmae", tableName);
        intent.putExtra("active3G", dataObjectlist.get(position).getActive3G());
        intent.putExtra("nextInt", dataObjectlist.get(position).getNextInt());

        context.startActivity(intent);
    }

    // Keeps the items whose volume, package name, price or validity contain the text
    public void filter(String charText) {
        // Lower-cases the text with the device locale so matching ignores case; each field below
        // is lower-cased the same way.
        charText = charText.toLowerCase(Locale.getDefault());
        dataObjectlist.clear();
        // Empty text restores every item from the full copy.
        if (charText.length() == 0) {
            dataObjectlist.addAll(arraylist);
        } else {
            // The else-if chain adds an item at most once even when several fields match. For the
            // text "30", an item whose volume is "300MB" is added on the first check, and its
            // validity is never examined. Each checked field must be non-null, since toLowerCase
            // is called on it.
            for (DataModel dataModel : arraylist) {
                if (dataModel.getDataVolume().toLowerCase(Locale.getDefault()).contains(charText)) {
                    dataObjectlist.add(dataModel);
                } else if (dataModel.getPackageName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    dataObjectlist.add(dataModel);
                } else if (dataModel.getTaka().toLowerCase(Locale.getDefault()).contains(charText)) {
                    dataObjectlist.add(dataModel);
                } else if (dataModel.getValidity().toLowerCase(Locale.getDefault()).contains(charText)) {
                    dataObjectlist.add(dataModel);
                }
            }
        }
        // Makes the attached list call getCount and getView again for the new contents.
        notifyDataSetChanged();
    }

}
