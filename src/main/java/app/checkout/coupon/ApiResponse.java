package app.checkout.coupon;

import com.google.gson.annotations.SerializedName;

/**
 * Gson envelope around each coupon service reply. T is erased at runtime, so deserializing needs a
 * TypeToken with the concrete type; otherwise Data arrives as generic maps and lists.
 */
public class ApiResponse<T> {

	@SerializedName("Data")
	private T data;
	/**
	 * The key is spelled "DatabseTracking" to match the JSON, and correcting it would stop the
	 * flag from being read.
	 */
	@SerializedName("DatabseTracking")
	private boolean databseTracking;
	@SerializedName("MessageCode")
	private int messageCode;
	@SerializedName("MessageText")
	private String messageText;
	@SerializedName("TotalCount")
	private int totalCount;

	/** @return the data */
	public T getData() {
		return this.data;
	}

	/** @return the messageCode */
	public int getMessageCode() {
		return this.messageCode;
	}

	/** @return the messageText */
	public String getMessageText() {
		return this.messageText;
	}

	/** @return the totalCount */
	public int getTotalCount() {
		return this.totalCount;
	}

	/**
	 * 
	 * @return the databseTracking
	 */
	public boolean isDatabseTracking() {
		return databseTracking;
	}

	/**
	 * 
	 * @param databseTracking
	 *            the databseTracking to set
	 */
	public void setDatabseTracking(boolean databseTracking) {
		this.databseTracking = databseTracking;
	}

	/**
	 * 
	 * @param messageCode
	 *            the messageCode to set
	 */
	public void setMessageCode(int messageCode) {
		this.messageCode = messageCode;
	}

	/**
	 * 
	 * @param messageText
	 *            the messageText to set
	 */
	public void setMessageText(String messageText) {
		this.messageText = messageText;
	}

	/**
	 * 
	 * @param totalCount
	 *            the totalCount to set
	 */
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

    public void setData(T data) {
        this.data = data;
    }
}
