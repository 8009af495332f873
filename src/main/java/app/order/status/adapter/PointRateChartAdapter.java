/*
 * Binds one chart row per point-rate tier in the point conversion screen, showing the tier's
 * range, its rate, the cash value at the tier's maximum and a manual entry field with a computed
 * total. getRateForPoints maps a point count to the rate of the first tier that contains it, and
 * each row's watcher and click listeners are rebuilt on every bind. Public fields act as state
 * shared with the listener classes and PointConversionCallback, which reach in for dialog,
 * progressDialog, context and listener. Fields such as maxPoints, totalPoints and lastTotal are
 * overwritten on each bind, so they hold values from whichever row was bound last.
 */
package app.order.status.adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;

import app.remote.model.CashConversionRateChart.PointRate;
import app.analytics.PriceFormatter;
import app.network.api.ApiService2;

import retrofit2.Retrofit;

import java.util.List;

/**
 * Adapter used to create the point rate chart
 * in the point conversion page; it also
 * gets the rate for a point amount and wires up manual conversion.
 */

public class PointRateChartAdapter extends RecyclerView.Adapter {
    //---------------instance of global variables--------------------//
    public ApiService2 convertRequest;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Maximum points of the most recently bound row; if parsing fails in onBindViewHolder, the
     * previous row's value stays.
     */
    public int maxPoints;
    public int totalPoints;
    public double maxValue;
    /**
     * Points free to convert: current points minus pending request points, never below zero; it
     * decides which tier row is active.
     */
    public int availablePoints = 0;
    public int lastTotal = 0;
    public String pointRateText = "";
    public Retrofit apiService;
    public List<PointRate> rates; //--------------point rate list declaration--------------------//
    public AlertDialog.Builder alertDialog;
    public Dialog dialog;
    public int balance = 0;
    //------------------ point rate range & type --------------------//
    public int currentPoints;
    public double pointRate;
    public int pointLimit;
    public int lastIndex;
    /**
     * Cancelled by PointConversionCallback on every reply or failure, so it must be assigned
     * before a conversion request starts.
     */
    public ProgressDialog progressDialog;
    /**
     * PointConversionCallback casts this to the conversion fragment's PointChartListener to
     * refresh totals after a successful conversion.
     */
    public ChartListener listener;


    /**
     * Example: 500 current points with 200 pending gives 300 available; 200 current with 600
     * pending gives 0. An empty rate list makes lastIndex -1, so no row gets the open-ended label.
     */
    public PointRateChartAdapter(List<PointRate> rates, Context ctx,
                                 int currentPoints, Double pointRate,
                                 int addPointLimit, int pendingRequestPoint, int balance) {
        this.rates = rates;
        this.context = ctx;
        inflater = LayoutInflater.from(ctx);
        this.currentPoints = currentPoints;
        this.pointRate = pointRate;
        this.pointLimit = addPointLimit;
        this.lastIndex = rates.size() - 1;
        this.balance = balance;
        if (currentPoints > pendingRequestPoint) {
            availablePoints = currentPoints - pendingRequestPoint;
        } else {
            availablePoints = 0;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only one row type exists, so viewType is ignored.
        return new RateViewHolder(inflater.inflate(R.layout.item_point_rate_chart, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rawViewHolder, int position) {

        final RateViewHolder holder = (RateViewHolder) rawViewHolder;
        // A recycled holder still carries the previous row's watcher; removing it first keeps the
        // setText calls below from firing it with this row's values.
        if (holder.amountWatcher != null) {
            holder.amountInput.removeTextChangedListener(holder.amountWatcher);
        }


        // The top tier is shown open-ended, for example min 1000 gives "1000+"; every other row
        // shows "min-max".
        if (position == lastIndex) {
            holder.rangeText.setText(PriceFormatter.format(PriceFormatter.format(rates.get(position).getMinPoints()) + "+"));
        } else {
            holder.rangeText.setText(PriceFormatter.format(PriceFormatter.format(rates.get(position).getMinPoints()) + "-" + PriceFormatter.format(rates.get(position).getMaxPoints())));
        }

        pointRateText = rates.get(position).getPointPerPrice() + "";//--------------point rate & point type------------------//
        if (pointRateText != null) {
            // Short rate strings get a trailing Bengali zero before formatting, for example "0.5"
            // becomes "0.5০".
            if (pointRateText.length() < 4) {
                holder.rateText.setText(PriceFormatter.format(pointRateText + "০"));
            } else {
                holder.rateText.setText(PriceFormatter.format("" + pointRateText));
            }
        }

        //---------------- bind dynamic price inside text view find by maximum point in a range -------//
        maxValue = lastTotal = (int) (rates.get(position).getMaxPoints() * rates.get(position).getPointPerPrice());
        // The row's value is its max points times its rate, truncated to int: 500 points at 0.25
        // gives 125.
        holder.valueText.setText(PriceFormatter.format((int) maxValue));

        //---------------- convert manually using dynamic fields -------//
        try {
            // Round-trips the maximum through a string; a parse failure keeps maxPoints from the
            // previously bound row.
            maxPoints = (int) Double.parseDouble(rates.get(position).getMaxPoints() + "");
        } catch (Exception ignored) {
        }
        // Preloads the tier maximum; no watcher is attached yet, so this triggers nothing.
        holder.amountInput.setText(rates.get(position).getMaxPoints() + "");
        // As maxPoints lies inside this tier, the lookup normally returns this row's rate, unless
        // an earlier tier also covers that count.
        double rate = getRateForPoints(maxPoints);
        totalPoints = lastTotal = (int) (maxPoints * rate);
        holder.totalPointsText.setText(PriceFormatter.format(PriceFormatter.format(totalPoints) + "৳"));
        holder.rateValueText.setText(PriceFormatter.format((rate) + "৳"));


        // Three cases by available points: the tier starts above them, so the card is hidden and a
        // blue suffix marks the range; the tier contains them, so input and total switch to the
        // available amount; the tier lies wholly below them, so only the orange suffix is added.
        if (availablePoints < rates.get(position).getMinPoints()) {
            //---------------- point range disable process -------------------//
            holder.expendCard.setEnabled(false);
            // INVISIBLE keeps the card's space in the layout, so rows keep the same height.
            holder.expendCard.setVisibility(View.INVISIBLE);
            holder.rangeText.setText(buildColoredLabel(holder.rangeText.getText().toString(), " (সাজেস্টেড)", "#1B94D2", "#58585B"));
            holder.rangeText.setTextSize(10);
            holder.rateText.setTextColor(Color.parseColor("#1B94D2"));
        } else if (availablePoints >= rates.get(position).getMinPoints() && availablePoints <= rates.get(position).getMaxPoints()) {
            //---------------- point average active process -------------------//
            totalPoints = lastTotal = (int) (getRateForPoints(availablePoints) * availablePoints);
            holder.totalPointsText.setText(PriceFormatter.format(PriceFormatter.format(totalPoints) + "৳"));
            // The input now shows the available amount instead of the tier maximum: 300 available
            // in a 100-500 tier at rate 0.2 shows 300 with a total of 60.
            holder.amountInput.setText(availablePoints + "");
            holder.rangeText.setText(buildColoredLabel(holder.rangeText.getText().toString(), " (এখন করলে)", "#F05A2B", "#58585B"));
            holder.rangeText.setTextSize(10);
        } else {
            //---------------- point convert recommended active process ---------------//
            holder.rangeText.setText(buildColoredLabel(holder.rangeText.getText().toString(), " (এখন করলে)", "#F05A2B", "#58585B"));
            holder.rangeText.setTextSize(10);
        }

        //---------------- convert button visible and get onclick action -------------//
        holder.expendCard.setOnClickListener(new ConvertClickListener(this, holder));


        //---------------- manually convert filed onclick listener--------------//
        holder.convertButton.setOnClickListener(new PointAmountClickListener(this, holder, position));

        //---------------- change rate while point amount change ------------//
        holder.amountWatcher = new PointAmountWatcher(this, position, holder);
        // The watcher is attached last, after every setText above, so only later edits of the
        // field reach it.
        holder.amountInput.addTextChangedListener(holder.amountWatcher);

    }

    @Override
    public int getItemCount() {
        return rates.size();
    }

    /**
     * Returns 0 for zero points, the rate of the first tier whose inclusive range holds the count,
     * and 1 when no tier does or rates is null. With tiers 100-500 at 0.2 and 501-1000 at 0.25,
     * 600 gives 0.25 and 50 gives 1.
     */
    public final double getRateForPoints(double point) {
        if (point == 0d) {
            return 0;
        }
        if (rates != null) {
            for (int i = 0; i < rates.size(); i++) {
                if (point >= rates.get(i).getMinPoints() && point <= rates.get(i).getMaxPoints()) {
                    return rates.get(i).getPointPerPrice();
                }
            }
        }
        return 1;
    }

    //------------------ find textview by item view id ---------------------//
    public class RateViewHolder extends RecyclerView.ViewHolder {

        public EditText amountInput;
        public TextView rateValueText, totalPointsText;
        public Button convertButton;
        public TextView rangeText, rateText, valueText;
        public CardView expendCard;
        public LinearLayout convertLayout;
        public TextWatcher amountWatcher;

        public RateViewHolder(View itemView) {
            super(itemView);

            amountInput = itemView.findViewById(R.id.item_et_point_amount_manually);
            rateValueText = itemView.findViewById(R.id.item_tv_point_rate_manually);
            totalPointsText = itemView.findViewById(R.id.item_tv_total_point_manually);
            convertButton = itemView.findViewById(R.id.item_btn_convert2);

            rangeText = itemView.findViewById(R.id.point_range);
            rateText = itemView.findViewById(R.id.point_rate);
            valueText = itemView.findViewById(R.id.point_value);
            expendCard = itemView.findViewById(R.id.point_expend);

            convertLayout = itemView.findViewById(R.id.item_menually_convert_lay);

            LinearLayout chartItemLayout = itemView.findViewById(R.id.chart_item_lay);

        }

    }

    //---------------- alert dialog created for user showing----------------//
    public static void showMessageDialog(PointRateChartAdapter adapter, Context context, String message) {
        // The adapter is passed only to build the OK button's listener.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton("ঠিক আছে", new OkClickListener(adapter));
        builder.show();
    }

    //---------------- builds a label of main text followed by a coloured suffix ----------------//
    public final SpannableStringBuilder buildColoredLabel(String mainText, String suffixText, String suffixColor, String mainTextColor) {
        // Both parts are coloured from hex strings and scaled 1.3 times; a malformed colour string
        // makes Color.parseColor throw IllegalArgumentException.
        SpannableStringBuilder builder = new SpannableStringBuilder();

        SpannableString mainTextSpan = new SpannableString(mainText);
        mainTextSpan.setSpan(new ForegroundColorSpan(Color.parseColor(mainTextColor)), 0, mainText.length(), 0);
        mainTextSpan.setSpan(new RelativeSizeSpan(1.3f), 0, mainText.length(), 0);
        builder.append(mainTextSpan);

        SpannableString suffixSpan = new SpannableString(suffixText);
        suffixSpan.setSpan(new ForegroundColorSpan(Color.parseColor(suffixColor)), 0, suffixText.length(), 0);
        suffixSpan.setSpan(new RelativeSizeSpan(1.3f), 0, suffixText.length(), 0);
        builder.append(suffixSpan);

        return builder;
    }

    /**
     * Builds the message from five spans, enlarging and colouring the point and cash figures, and
     * keeps the builder in adapter.alertDialog.
     */
    public static void showConversionSuccess(PointRateChartAdapter adapter, int point, int cash, int currentPoints, int transactionId) {
        adapter.alertDialog = new AlertDialog.Builder(adapter.context);
        adapter.alertDialog.setTitle("অভিনন্দন !");
        String point1 = PriceFormatter.format(point);
        String cash1 = PriceFormatter.format(cash + "");
        SpannableStringBuilder finalMessage = new SpannableStringBuilder();
        SpannableString msg1 = new SpannableString("আপনার ");
        msg1.setSpan(new ForegroundColorSpan(Color.parseColor("#212121")), 0, msg1.length(), 0);
        msg1.setSpan(new RelativeSizeSpan(1f), 0, msg1.length(), 0);
        finalMessage.append(msg1);
        SpannableString msg2 = new SpannableString(point1);
        msg2.setSpan(new ForegroundColorSpan(Color.parseColor("#0080C8")), 0, msg2.length(), 0);
        msg2.setSpan(new RelativeSizeSpan(1.1f), 0, msg2.length(), 0);
        finalMessage.append(msg2);
        SpannableString msg3 = new SpannableString(" \"আজকেরডিল\" প\u09dfেন্ট ");
        msg3.setSpan(new ForegroundColorSpan(Color.parseColor("#212121")), 0, msg3.length(), 0);
        msg3.setSpan(new RelativeSizeSpan(1f), 0, msg3.length(), 0);
        finalMessage.append(msg3);
        SpannableString msg4 = new SpannableString(cash1);
        msg4.setSpan(new ForegroundColorSpan(Color.parseColor("#f05a2b")), 0, msg4.length(), 0);
        msg4.setSpan(new RelativeSizeSpan(1.1f), 0, msg4.length(), 0);
        finalMessage.append(msg4);
        SpannableString msg5 = new SpannableString(" টাকা\u09df Convert হ\u09dfেছে");
        msg5.setSpan(new ForegroundColorSpan(Color.parseColor("#212121")), 0, msg5.length(), 0);
        msg5.setSpan(new RelativeSizeSpan(1f), 0, msg5.length(), 0);
        finalMessage.append(msg5);
        adapter.alertDialog.setMessage(finalMessage);
        adapter.alertDialog.setPositiveButton("ঠিক আছে", new CancelClickListener(adapter));
        // The button can only be styled after show(), since getButton returns null before the
        // dialog is created.
        AlertDialog alert2 = adapter.alertDialog.show();
        alert2.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#ff9e9e9e"));
        alert2.getButton(AlertDialog.BUTTON_POSITIVE).setPaintFlags(alert2.getButton(AlertDialog.BUTTON_POSITIVE).getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }


    /**
     * Empty marker type; PointConversionCallback relies on the concrete fragment listener behind
     * it.
     */
    public interface ChartListener {


    }
}
