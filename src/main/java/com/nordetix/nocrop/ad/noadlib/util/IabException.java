package com.nordetix.nocrop.ad.noadlib.util;

/**
 * Exception thrown when something went wrong with in-app billing.
 *
 */
public class IabException extends Exception {
	BillingResult mResult;

	public IabException(BillingResult r) {
		this(r, null);
	}

	public IabException(int response, String message) {
		this(new BillingResult(response, message));
	}

	/**
	 * The message is taken from the result, so getMessage matches the BillingResult text; the int
	 * constructors wrap a new BillingResult.
	 */
	public IabException(BillingResult r, Exception cause) {
		super(r.getMessage(), cause);
		mResult = r;
	}

	public IabException(int response, String message, Exception cause) {
		this(new BillingResult(response, message), cause);
	}

	/** Returns the in-app billing result associated with this exception. */
	public BillingResult getResult() {
		return mResult;
	}
}
