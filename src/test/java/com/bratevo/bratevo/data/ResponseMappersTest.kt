/*
 * Checks the response mappers and the LocalDateTime Gson adapter without any network. IP location
 * responses map to an IPLocationResponse only when a country code is present, and otherwise give
 * null. Error bodies become an ApiErrorThrowable that keeps both the backend status and the HTTP
 * status, using -1 when the backend status is missing. Dates are read with or without a trailing Z
 * and written without one.
 */
package com.bratevo.bratevo.data

import android.app.Application
import com.bratevo.bratevo.common.LocalDateTimeAdapter
import com.bratevo.bratevo.data.remote.mapper.toApiErrorThrowable
import com.bratevo.bratevo.data.remote.mapper.toModel
import com.bratevo.bratevo.data.remote.response.ErrorResponse
import com.bratevo.bratevo.data.remote.response.location_from_ip.GeoDbLocationResponse
import com.bratevo.bratevo.data.remote.response.location_from_ip.IPLocationResponse
import com.bratevo.bratevo.data.remote.response.location_from_ip.IpApiIsLocationResponse
import com.google.gson.GsonBuilder
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Rules of the response mappers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResponseMappersTest {

    @Test
    fun ipLocationNeedsACountryCode() {
        // The expected result lists name, code, then IP, which is a different order from the
        // response's fields.
        assertEquals(
            IPLocationResponse("Germany", "DE", "10.0.0.1"),
            GeoDbLocationResponse(IPv4 = "10.0.0.1", countryCode = "DE", countryName = "Germany").toModel()
        )
        // An empty country code gives null even though the other fields are filled.
        assertNull(GeoDbLocationResponse(IPv4 = "10.0.0.1", countryCode = "", countryName = "Germany").toModel())
        // The country sits in a nested object that may be missing.
        assertNull(IpApiIsLocationResponse(ip = "10.0.0.1", location = null).toModel())
        // When the nested location is present, its country code is passed through.
        assertEquals(
            "TR",
            IpApiIsLocationResponse("10.0.0.1", IpApiIsLocationResponse.Location("Turkey", "TR")).toModel()?.countryCode
        )
    }

    @Test
    fun ipLocationResponsesParseFromTheServicesJson() {
        // A plain Gson with no adapters, so the JSON key names, IPv4 and snake_case alike, must
        // bind to the response fields by themselves.
        val gson = GsonBuilder().create()
        val parsed = gson.fromJson(
            """{"IPv4":"10.0.0.1","country_code":"FR","country_name":"France"}""",
            GeoDbLocationResponse::class.java
        )
        assertEquals(IPLocationResponse("France", "FR", "10.0.0.1"), parsed.toModel())
    }

    @Test
    fun errorBodyKeepsBackendAndHttpStatus() {
        // The HTTP status is passed to the mapper separately from the body's own status.
        val error = ErrorResponse(error = "Code expired", status = 4012, payload = null).toApiErrorThrowable(400)
        assertEquals("Code expired", error.message)
        assertEquals(4012, error.backendStatusCode)
        assertEquals(400, error.httpStatusCode)
        // A body with every field null still maps, with -1 as its backend status.
        assertEquals(-1, ErrorResponse(null, null, null).toApiErrorThrowable(500).backendStatusCode)
    }

    @Test
    fun dateTimesReadWithOrWithoutOffset() {
        // The adapter has to be registered for LocalDateTime to be read and written as an ISO
        // string.
        val gson = GsonBuilder().registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeAdapter()).create()
        val expected = LocalDateTime.of(2024, 5, 1, 10, 30)
        // The Z is dropped without shifting the time: both inputs read as the same local time.
        assertEquals(expected, gson.fromJson("\"2024-05-01T10:30:00Z\"", LocalDateTime::class.java))
        assertEquals(expected, gson.fromJson("\"2024-05-01T10:30:00\"", LocalDateTime::class.java))
        // Written back without any offset.
        assertEquals("\"2024-05-01T10:30:00\"", gson.toJson(expected))
    }
}
