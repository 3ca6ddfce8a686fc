/*
 * Asks the numbers fragment's status panel for a new layout pass when run from the view's queue.
 */
package com.quanorex.callerinfo.fragments;

class NumbersLayoutRunnable implements Runnable {
	final NumbersFragment host;

	NumbersLayoutRunnable(NumbersFragment host) {
		this.host = host;
	}

	@Override
	public void run() {
		host.infoView.requestLayout();
	}
}
