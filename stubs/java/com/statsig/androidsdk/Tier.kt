// Stand-in for the Statsig Android SDK (not served): only the members this project calls.
package com.statsig.androidsdk

enum class Tier { DEVELOPMENT, STAGING, PRODUCTION }
