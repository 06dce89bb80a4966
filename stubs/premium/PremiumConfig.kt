// Stand-in for the SDK's configuration (read as rateFlow.settings and rateFlow.config). Rate on exit
// is off by default; set() exists for tests only.
package premium

import config.ConfigKey
import rating.RateFlow

class PremiumConfig(rateMode: RateFlow.Mode) {
    private val values = mutableMapOf<ConfigKey, Any>(ConfigKey.RATE_ON_EXIT to false, ConfigKey.RATE_MODE to rateMode)

    // Boxed (java.lang.Boolean): the Java caller unboxes it itself.
    fun getBoolean(key: ConfigKey): Boolean? = values[key] as Boolean?

    fun getMode(key: ConfigKey): RateFlow.Mode = values[key] as RateFlow.Mode

    /** The SDK's remote strings: none here, so always [default]. */
    fun getString(key: String, default: String): String = default

    fun set(key: ConfigKey, value: Any) {
        values[key] = value
    }
}
