/*
 * Models a reply that carries a point-rate summary, a list of point-range rows and a
 * recommendation text. Gson maps each PascalCase JSON key onto a camelCase field through
 * @SerializedName. The two inner classes describe the summary and one chart row, and the outer
 * class only holds them.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CashConversionRateChart {

    /**
     * Read from the JSON object under PointRate, but its type is PointRate2, because the PointRate
     * class is the row type that the list below uses.
     */
    @SerializedName("PointRate")
    private PointRate2 pointRate;


    /**
     * Starts as null rather than an empty list, so when PointRateChart is absent,
     * getPointRateChart returns null and callers must check for it.
     */
    @SerializedName("PointRateChart")
    private List<PointRate> pointRateChart = null;
    @SerializedName("Recommendation")
    private String recommendation;

    public PointRate2 getPointRate() {
        return pointRate;
    }

    public List<PointRate> getPointRateChart() {
        return pointRateChart;
    }

    public String getRecommendation() {
        return recommendation;
    }

    public void setPointRate(PointRate2 pointRate) {
        this.pointRate = pointRate;
    }

    public void setPointRateChart(List<PointRate> pointRateChart) {
        this.pointRateChart = pointRateChart;
    }

    public void setRecommendation(String recommendation) {
        this.recommendation = recommendation;
    }

    /**
     * The output carries the label ADCashConversionRateChartModel instead of this class name, so
     * search logs for that label.
     */
    @Override
    public String toString() {
        return "ADCashConversionRateChartModel{" +
                "pointRateChart=" + pointRateChart +
                ", pointRate=" + pointRate +
                ", recommendation='" + recommendation + '\'' +
                '}';
    }

    /**
     * Boxed Double and Integer fields stay null when a key is missing, which keeps an absent value
     * apart from a real zero.
     */
    public class PointRate2 {

        @SerializedName("CurrentPointRate")
        private Double currentPointRate;
        @SerializedName("TotalCashAmount")
        private Double totalCashAmount;
        @SerializedName("TotalPoint")
        private Integer totalPoint;

        public Double getCurrentPointRate() {
            return currentPointRate;
        }

        public Double getTotalCashAmount() {
            return totalCashAmount;
        }

        public Integer getTotalPoint() {
            return totalPoint;
        }

        public void setCurrentPointRate(Double currentPointRate) {
            this.currentPointRate = currentPointRate;
        }

        public void setTotalCashAmount(Double totalCashAmount) {
            this.totalCashAmount = totalCashAmount;
        }

        public void setTotalPoint(Integer totalPoint) {
            this.totalPoint = totalPoint;
        }
    }

    /**
     * One chart row: a range from MinPoints to MaxPoints with its PointPerPrice value, each null
     * when its key is absent.
     */
    public class PointRate {

        @SerializedName("MaxPoints")
        private Integer maxPoints;
        @SerializedName("MinPoints")
        private Integer minPoints;
        @SerializedName("PointPerPrice")
        private Double pointPerPrice;

        public Integer getMaxPoints() {
            return maxPoints;
        }

        public Integer getMinPoints() {
            return minPoints;
        }

        public Double getPointPerPrice() {
            return pointPerPrice;
        }

        public void setMaxPoints(Integer maxPoints) {
            this.maxPoints = maxPoints;
        }

        public void setMinPoints(Integer minPoints) {
            this.minPoints = minPoints;
        }

        public void setPointPerPrice(Double pointPerPrice) {
            this.pointPerPrice = pointPerPrice;
        }

    }
}
