// Stand-in for the SDK's configuration keys (only those the app reads).
package config

enum class ConfigKey { RATE_ON_EXIT, RATE_MODE }
