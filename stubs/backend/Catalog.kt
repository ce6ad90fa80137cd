// Stand-in for the backend's destination and price catalog: countries, regions, plans and number offers read from destinations.json.
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

class Plan(val rate: Double, val gb: Double, val days: Int)

/** A DID offer: prices and, per state code ("" when the country has none), the prefixes numbers are made from. */
class NumberOffer(val monthly: Double, val yearly: Double, val length: Int, val states: Map<String, List<String>>)

/** A country or (when [region]) a region of [countries]. */
class Destination(
    val code: String, val name: String, val dial: String, val dataRate: Double,
    val voice: Map<String, Double>, val sms: Map<String, Double>,
    val networks: List<Pair<String, List<String>>>, val tether: Boolean, val throttleAfter: Int,
    val plans: List<Plan>, val numbers: NumberOffer?, val region: Boolean, val countries: List<String>,
)

class Catalog(val destinations: List<Destination>, val categories: List<Pair<String, List<String>>>) {
    val countries get() = destinations.filter { !it.region }
    fun find(code: String?): Destination? = destinations.find { it.code.equals(code, ignoreCase = true) }

    /** Country of an international number (digits only): the one whose number offer holds its prefix, else by the longest matching dial code. */
    fun countryOfNumber(number: String): Destination? =
        countries.find { d -> d.numbers?.states?.values?.flatten()?.any { number.startsWith(it) } == true }
            ?: countries.filter { number.startsWith(it.dial) }.maxByOrNull { it.dial.length }

    companion object {
        /** Reads [file], else the system property backend.data, the class-path resource, or stubs/backend/ from the working dir. */
        fun load(file: File? = null): Catalog {
            val text = file?.readText()
                ?: System.getProperty("backend.data")?.let { File(it).readText() }
                ?: Catalog::class.java.getResourceAsStream("/backend/destinations.json")?.use { it.readBytes().toString(Charsets.UTF_8) }
                ?: listOf("stubs/backend/destinations.json", "../stubs/backend/destinations.json").map(::File)
                    .firstOrNull { it.isFile }?.readText()
                ?: error("backend: destinations.json not found (set -Dbackend.data=path)")
            val root = JsonParser.parseString(text).asJsonObject
            val list = root.getAsJsonArray("countries").map { parse(it.asJsonObject, false) } +
                root.getAsJsonArray("regions").map { parse(it.asJsonObject, true) }
            val categories = root.getAsJsonArray("categories").map {
                val o = it.asJsonObject
                o.get("name").asString to o.get("destinations").strings()
            }
            return Catalog(list, categories)
        }

        private fun rates(o: JsonObject?): Map<String, Double> = o?.entrySet()?.associate { it.key to it.value.asDouble } ?: emptyMap()

        private fun parse(o: JsonObject, region: Boolean): Destination {
            val numbers = o.getAsJsonObject("numbers")?.let { n ->
                NumberOffer(
                    n.get("monthly").asDouble, n.get("yearly").asDouble, n.get("len").asInt,
                    n.getAsJsonObject("states").entrySet().associate { it.key to it.value.strings() },
                )
            }
            return Destination(
                code = o.get("code").asString, name = o.get("name").asString, dial = o.get("dial")?.asString ?: "",
                dataRate = o.get("dataRate").asDouble, voice = rates(o.getAsJsonObject("voice")), sms = rates(o.getAsJsonObject("sms")),
                networks = o.getAsJsonArray("networks")?.map {
                    val n = it.asJsonObject
                    n.get("name").asString to n.get("coverage").strings()
                } ?: emptyList(),
                tether = o.get("tether")?.asBoolean ?: true, throttleAfter = o.get("throttleAfter")?.asInt ?: 0,
                plans = o.getAsJsonArray("plans").map { p -> p.asJsonArray.let { Plan(it[0].asDouble, it[1].asDouble, it[2].asInt) } },
                numbers = numbers, region = region, countries = o.get("countries").strings(),
            )
        }
    }
}
