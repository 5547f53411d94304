/*
 * Marker annotation whose value "token" lets InlineTagDrawHelper find token spans.
 */
package com.brinolix.opsgenie.inlinetag

import android.text.Annotation

class TokenAnnotation : Annotation("name", "token")
