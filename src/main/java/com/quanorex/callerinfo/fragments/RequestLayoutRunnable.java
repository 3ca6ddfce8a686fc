/*
 * Requests a new layout of the contacts fragment's status panel when posted and run.
 */
package com.quanorex.callerinfo.fragments;

class RequestLayoutRunnable implements Runnable {
	final ContactsFragment host;

	RequestLayoutRunnable(ContactsFragment host) {
		this.host = host;
	}

	@Override
	public void run() {
		host.infoView.requestLayout();
	}	
}
