// Stand-in for the seaplain Consent library (not served): only the members this project calls.
package com.seaplain.android.consent

/** The permissions the user refused; permanently = refused with "don't ask again". */
class DeclinedPermissions(val declined: List<String>, val permanentlyDeclined: List<String>)
