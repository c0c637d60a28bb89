package unnamed

import java.io.File

object CpuTemperatureMonitor {
    // Degrees Celsius from the first thermal zone; 0 when the device does not expose it.
    fun getTemperature(): Long {
        val raw = try {
            File("/sys/class/thermal/thermal_zone0/temp").readText().trim().toLong()
        } catch (e: Exception) {
            0L
        }
        return if (raw > 1000) raw / 1000 else raw
    }
}
