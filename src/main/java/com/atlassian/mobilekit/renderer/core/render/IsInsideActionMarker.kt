/*
 * Empty class with no members, so instances differ only by type and identity.
 */
package com.atlassian.mobilekit.renderer.core.render

class IsInsideActionMarker
