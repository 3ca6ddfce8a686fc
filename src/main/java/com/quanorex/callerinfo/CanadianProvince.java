/*
 * Lists thirteen Canadian province and territory two-letter codes as constants.
 */
package com.quanorex.callerinfo;

public enum CanadianProvince
{
	AB,
	BC,
	MB,
	NB,
	NL,
	NS,
	PE,
	ON,
	QC,
	SK,
	NT,
	NU,
	YT
}
