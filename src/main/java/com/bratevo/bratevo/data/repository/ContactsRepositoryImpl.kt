/*
 * Loads every phone row from the device contacts provider, turns each row into a Contact, and
 * emits the result as a Flow of Resource values (Loading first, then Success or an error). Rows
 * that share a contact id are folded into one Contact. Before merging, each phone number gets a
 * normalised formattedPhoneNumber, so duplicate numbers in different spellings can collapse into
 * one set entry. Country-code logic uses libphonenumber, with the region taken from
 * CountryCodeManager or LocationManager.
 */
package com.bratevo.bratevo.data.repository

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.bratevo.bratevo.common.Resource
import com.bratevo.bratevo.common.getErrorResource
import com.bratevo.bratevo.common.getStringByName
import com.bratevo.bratevo.common.map
import com.bratevo.bratevo.domain.repository.ContactsRepository
import com.bratevo.bratevo.data.mapper.asContact
import com.bratevo.bratevo.presentation.common.CountryCodeManager
import com.bratevo.bratevo.presentation.common.LocationManager
import com.bratevo.bratevo.presentation.landing.calls.Contact
import com.bratevo.bratevo.presentation.landing.calls.EmailAddress
import com.bratevo.bratevo.presentation.landing.calls.PhoneNumber
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

class ContactsRepositoryImpl @Inject constructor(
    private val contentResolver: ContentResolver,
    private val countryCodeManager: CountryCodeManager,
    private val locationManager: LocationManager
) : ContactsRepository {
    /**
     * onStart emits Loading before the query runs. flowOn(IO) moves both the query and onStart off
     * the caller's thread. catch sits after flowOn, so any exception from the query, mapping or
     * merging is emitted as an error resource on the collector's context.
     */
    override suspend fun fetchAllContactDetails(): Flow<Resource<List<Contact>>> {
        return flow {
            val cursor = query(
                uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            )
            // The finally block closes the cursor even when mapping or merging throws. If the
            // query returns null or the mapping yields null, an empty list is emitted as Success.
            try {
            (cursor.map {
                it.asContact()
            } ?: emptyList()).also { contactsList ->
                val mergedContacts = mergeContactsById(contactsList)
                emit(Resource.Success(mergedContacts))
            }
            } finally {
                cursor?.close()
            }
        }.onStart {
            emit(Resource.Loading())
        }.flowOn(Dispatchers.IO)
            .catch {
                emit(getErrorResource(it))
            }
    }

    /**
     * Keys contacts by id, and the first Contact seen for an id keeps its other fields. Later rows
     * only add phone numbers, held in a set so equal entries collapse, and emails, appended in
     * order while skipping ones already present. For example, two rows with id "7" and numbers A
     * and B give one contact with {A, B}.
     */
    private suspend fun mergeContactsById(contactsList: List<Contact>): List<Contact> =
        withContext(Dispatchers.IO){
            val mergedContacts = mutableMapOf<String, Contact>()
            for (contact in contactsList) {
                val formattedNumbers = formatAllNumbersInContact(contact)
                // formatAllNumbersInContact returns its argument unchanged, so this is null only
                // when a null contact is passed.
                if (formattedNumbers != null) {
                    if (!mergedContacts.containsKey(formattedNumbers.id)) {
                        mergedContacts[formattedNumbers.id] = formattedNumbers
                    } else {
                        val existingContact = mergedContacts[formattedNumbers.id]!!
                        val mergedPhoneNumbers = mutableSetOf<PhoneNumber>()
                        mergedPhoneNumbers.addAll(existingContact.phoneNumbers)
                        mergedPhoneNumbers.addAll(formattedNumbers.phoneNumbers)
                        val mergedEmailAddresses = mutableListOf<EmailAddress>()
                        mergedEmailAddresses.addAll(existingContact.emailAddresses)
                        formattedNumbers.emailAddresses.forEach { email ->
                            if (!mergedEmailAddresses.contains(email)) {
                                mergedEmailAddresses.add(email)
                            }
                        }
                        mergedContacts[formattedNumbers.id] = existingContact.copy(
                            phoneNumbers = mergedPhoneNumbers,
                            emailAddresses = mergedEmailAddresses
                        )
                    }
                }
            }
            mergedContacts.values.toList()
        }

    /**
     * Mutates each PhoneNumber in place and returns the same Contact instance. When
     * getFormattedPhone returns "" (a parse failure), formattedPhoneNumber is set to "" and no "+"
     * is added.
     */
    private suspend fun formatAllNumbersInContact(contact: Contact?): Contact? {
        return withContext(Dispatchers.IO) {
            contact?.phoneNumbers?.forEach { phoneNumber ->
                getFormattedPhone(phoneNumber.phoneNumber).let {
                    phoneNumber.formattedPhoneNumber = if (it.isNotEmpty()) {
                        removeAllSpecialCharactersOfPhoneNumber("+$it")
                    } else it
                }
            }
            contact
        }
    }

    /**
     * Reads the DATA1 column of every email row whose contact_id matches; use closes the cursor.
     * It returns an empty list when the query returns null.
     */
    private fun extractEmailsForContact(contactId: String): List<String> {
        val emailList = mutableListOf<String>()
        val emailUri = ContactsContract.CommonDataKinds.Email.CONTENT_URI
        val selection = "contact_id = ?"
        val selectionArgs = arrayOf(contactId)
        query(
            uri = emailUri, selection = selection, selectionArgs = selectionArgs
        )?.use { emailCursor ->
            while (emailCursor.moveToNext()) {
                val email = emailCursor.getStringByName(ContactsContract.Data.DATA1)
                emailList.add(email)
            }
        }
        return emailList
    }

    /**
     * Keeps digits, plus a '+' only when it is the first character appended. For example, "+44
     * (20) 7-12" becomes "+44207" + "12", and in "1+2" the '+' is dropped, giving "12".
     */
    private fun removeAllSpecialCharactersOfPhoneNumber(phoneNumber: String): String {
        val result = StringBuilder()
        var plusFound = false
        for (char in phoneNumber) {
            if (Character.isDigit(char) || (char == '+' && !plusFound)) {
                if (char == '+' && result.isEmpty()) {
                    result.append(char)
                    plusFound = true
                } else if (char != '+') {
                    result.append(char)
                }
            }
        }
        return result.toString()
    }


    // Strips international prefixes; numbers with a national "0" prefix are parsed
    // to E.164 using the best known region and returned without the leading "+".
    private fun getFormattedPhone(phoneText: String): String {
        return if (phoneText.startsWith("+")) {
            phoneText.replace("+", "")
        } else if (phoneText.startsWith("00")) {
            phoneText.replaceFirst("00", "")
        } else if (phoneText.startsWith("011")) {
            phoneText.replaceFirst("011", "")
        } else if (phoneText.startsWith("0")) {
            // Only the first "0" is removed, so "0201" is parsed as "201" against the chosen
            // region.
            val phoneNumber = phoneText.replaceFirst("0", "")

            val phoneUtil = PhoneNumberUtil.getInstance()
            try {
                // Region precedence is the user's stated home country, then the current location,
                // then the device's country code.
                var regionCode = countryCodeManager.homeCountryCodeFromUserResponse.value.ifEmpty { "" }

                if (regionCode.isEmpty()) {
                    val userRegionCode =
                        locationManager.currentLocation.ifEmpty { countryCodeManager.countryCodeFromDevice }
                    regionCode = userRegionCode
                }
                val numberProto = phoneUtil.parse(phoneNumber, regionCode)
                val output: String =
                    phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.E164)
                output.replace("+", "")
            } catch (e: Exception) {
                System.err.println("NumberParseException was thrown: $e")
                ""
            }
        } else {
            phoneText
        }
    }

    /**
     * A null projection returns all columns, and the sort order is always null, so rows come back
     * in the provider's default order.
     */
    private fun query(
        uri: Uri,
        projection: Array<String>? = null,
        selection: String? = null,
        selectionArgs: Array<String>? = null,
    ): Cursor? = contentResolver.query(uri, projection, selection, selectionArgs, null)

}
