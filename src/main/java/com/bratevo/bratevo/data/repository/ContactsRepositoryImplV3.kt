/*
 * Reads phone and email rows from the device contacts provider and folds them into one Contact per
 * contact id. Each query runs as a cold Flow on the injected dispatcher and emits a fallback value
 * if anything upstream throws. Every public method builds a selection over ContactsContract.Data,
 * resolves the call region code, and passes both to buildContactsFromData. That method walks the
 * cursor, keeps a contact's numbers distinct by their formatted key and its emails by exact text,
 * and turns provider type codes into labels. The phone and email lookups first resolve a contact
 * id with a separate query, then reuse the same by-id selection.
 */
package com.bratevo.bratevo.data.repository

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.repository.ContactsRepositoryV3
import com.bratevo.bratevo.domain.usecase.call.GetCallRegionCodeUseCase
import com.bratevo.bratevo.presentation.calling.ContactInfo
import com.bratevo.bratevo.presentation.landing.calls.Contact
import com.bratevo.bratevo.presentation.landing.calls.EmailAddress
import com.bratevo.bratevo.presentation.landing.calls.EmailLabel
import com.bratevo.bratevo.presentation.landing.calls.PhoneLabel
import com.bratevo.bratevo.presentation.landing.calls.PhoneNumber
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Provider queries run on the injected dispatcher through flowOn, so collectors may sit on any
 * thread.
 */
class ContactsRepositoryImplV3 @Inject constructor(
    private val contentResolver: ContentResolver,
    private val getCallRegionCodeUseCase: GetCallRegionCodeUseCase,
    @ApplicationContext private val context: Context,
    private val dispatcher: CoroutineDispatcher
) : ContactsRepositoryV3 {

    /**
     * Lazy, so the number library's singleton is fetched on the first formatting call rather than
     * at construction.
     */
    private val phoneUtil by lazy { PhoneNumberUtil.getInstance() }

    override fun getAllContacts(): Flow<List<Contact>> = flow {
        // The two placeholders bind in order to selectionArgs. Rows of other mimetypes are
        // excluded, so a contact with neither a phone nor an email never appears.
        val selection = "${ContactsContract.Data.MIMETYPE} IN (?, ?)"
        val selectionArgs = arrayOf(
            CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
            CommonDataKinds.Email.CONTENT_ITEM_TYPE
        )

        val contacts = buildContactsFromData(
            selection,
            selectionArgs,
            getRegionCode()
        )
        // Emitted once. The list is ordered by the first cursor row of each contact, and no sort
        // order is requested.
        emit(contacts)
    }
        .flowOn(dispatcher)
        .catch { emit(emptyList()) }

    override fun getContactById(contactId: String): Flow<Contact?> = flow {
        val selection =
            "${ContactsContract.Data.MIMETYPE} IN (?, ?) AND ${ContactsContract.Data.CONTACT_ID} = ?"
        val selectionArgs = arrayOf(
            CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
            CommonDataKinds.Email.CONTENT_ITEM_TYPE,
            contactId
        )

        val contacts = buildContactsFromData(
            selection,
            selectionArgs,
            getRegionCode()
        )
        // The id filter leaves at most one entry. The result is null when the id does not exist or
        // has no phone or email rows.
        emit(contacts.firstOrNull())
    }
        .flowOn(dispatcher)
        .catch { emit(null) }

    override fun buildPhoneNumberToContactInfoMap(): Flow<Map<String, ContactInfo>> = flow {
        // Only phone rows are read, so contacts with email alone add no entries to the map.
        val selection = "${ContactsContract.Data.MIMETYPE} = ?"
        val selectionArgs = arrayOf(
            CommonDataKinds.Phone.CONTENT_ITEM_TYPE
        )

        val contacts = buildContactsFromData(
            selection,
            selectionArgs,
            getRegionCode()
        )
        val resultMap = HashMap<String, ContactInfo>()

        contacts.forEach { contact ->
            val contactId = contact.id.toIntOrNull() ?: 0

            contact.phoneNumbers.forEach { phoneNumber ->
                resultMap.putIfAbsent(
                    phoneNumber.formattedPhoneNumber,
                    ContactInfo(contactId, contact.name, phoneNumber.phoneLabel)
                )
            }
        }

        emit(resultMap)
    }
        .flowOn(dispatcher)
        .catch { emit(hashMapOf()) }

    override fun getContactByPhoneNumber(searchNumber: String): Flow<Contact?> = flow {
        // Returns early so an empty segment is never appended to the lookup URI.
        if (searchNumber.isBlank()) {
            emit(null)
            return@flow
        }

        // Uses the provider's own phone matching rather than the E.164 key built here. Encoding
        // keeps characters such as "#" or "/" from breaking the path.
        val lookupUri =
            Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(searchNumber))
        val contactId = contentResolver.query(
            lookupUri,
            arrayOf(ContactsContract.PhoneLookup._ID),
            null,
            null,
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                // When several contacts match, only the first row's contact is used.
                cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup._ID))
            } else null
        }

        // No match or a null cursor ends the flow with null, and the second query is skipped.
        if (contactId == null) {
            emit(null)
            return@flow
        }

        val selection =
            "${ContactsContract.Data.MIMETYPE} IN (?, ?) AND ${ContactsContract.Data.CONTACT_ID} = ?"
        val selectionArgs = arrayOf(
            CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
            CommonDataKinds.Email.CONTENT_ITEM_TYPE,
            contactId
        )

        val contacts = buildContactsFromData(
            selection,
            selectionArgs,
            getRegionCode()
        )
        emit(contacts.firstOrNull())
    }.flowOn(dispatcher)
        .catch { emit(null) }

    override fun getContactByEmail(email: String): Flow<Contact?> = flow {
        if (email.isBlank()) {
            emit(null)
            return@flow
        }

        // Compares the address exactly as passed in, with no trimming or case folding done here.
        val contactId = contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            arrayOf(CommonDataKinds.Email.CONTACT_ID),
            "${CommonDataKinds.Email.MIMETYPE} = ? AND ${CommonDataKinds.Email.DATA1} = ?",
            arrayOf(CommonDataKinds.Email.CONTENT_ITEM_TYPE, email),
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                cursor.getString(cursor.getColumnIndexOrThrow(CommonDataKinds.Email.CONTACT_ID))
            } else null
        }

        if (contactId == null) {
            emit(null)
            return@flow
        }

        val selection =
            "${ContactsContract.Data.MIMETYPE} IN (?, ?) AND ${ContactsContract.Data.CONTACT_ID} = ?"
        val selectionArgs = arrayOf(
            CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
            CommonDataKinds.Email.CONTENT_ITEM_TYPE,
            contactId
        )

        val contacts = buildContactsFromData(
            selection,
            selectionArgs,
            getRegionCode()
        )
        emit(contacts.firstOrNull())
    }
        .flowOn(dispatcher)
        .catch { emit(null) }

    // Falls back to an empty region code when the use case fails or yields nothing.
    private suspend fun getRegionCode(): String {
        return runCatching { getCallRegionCodeUseCase(false).firstOrNull() }.getOrNull().orEmpty()
    }

    private fun buildContactsFromData(
        selection: String,
        selectionArgs: Array<String>,
        regionCode: String
    ): List<Contact> {
        // Insertion order is kept, so the output follows the first row seen for each contact id.
        val contactsMap = LinkedHashMap<String, Contact>()

        // For phone rows DATA1, DATA2 and DATA3 hold the number, the type code and the custom
        // label. For email rows they hold the address, the type code and the custom label.
        val projection = arrayOf(
            ContactsContract.Data.CONTACT_ID,
            ContactsContract.Data.DISPLAY_NAME_PRIMARY,
            ContactsContract.Data.MIMETYPE,
            ContactsContract.Data.DATA1,
            ContactsContract.Data.DATA2,
            ContactsContract.Data.DATA3
        )

        contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            null
        )?.use { cursor ->
            val contactIdIndex = cursor.getColumnIndexOrThrow(ContactsContract.Data.CONTACT_ID)
            val nameIndex =
                cursor.getColumnIndexOrThrow(ContactsContract.Data.DISPLAY_NAME_PRIMARY)
            val mimeTypeIndex = cursor.getColumnIndexOrThrow(ContactsContract.Data.MIMETYPE)
            val data1Index = cursor.getColumnIndexOrThrow(ContactsContract.Data.DATA1)
            val data2Index = cursor.getColumnIndexOrThrow(ContactsContract.Data.DATA2)
            val data3Index = cursor.getColumnIndexOrThrow(ContactsContract.Data.DATA3)

            while (cursor.moveToNext()) {
                // Rows missing a contact id or their main value are skipped entirely.
                val contactId = cursor.getString(contactIdIndex) ?: continue
                val mimeType = cursor.getString(mimeTypeIndex)
                val data1 = cursor.getString(data1Index) ?: continue
                val labelId = cursor.getInt(data2Index)
                val customLabel = cursor.getString(data3Index)
                // Names without any letter are replaced by the "no name" placeholder.
                val displayName = cursor.getString(nameIndex).orEmpty().let { rawName ->
                    rawName.takeIf { name -> name.any { char -> char.isLetter() } }
                        ?: context.getString(R.string.call_contacts_screen_no_name)
                }

                // The display name comes from the first row seen for the contact, and later rows
                // never change it.
                val existingContact = contactsMap[contactId]
                    ?: Contact(
                        id = contactId,
                        name = displayName,
                        phoneNumbers = emptyList(),
                        emailAddresses = emptyList()
                    )

                val updatedContact = when (mimeType) {
                    CommonDataKinds.Phone.CONTENT_ITEM_TYPE -> {
                        // With region "US", "(212) 555-0100" parses to +12125550100 and is stored
                        // as "12125550100".
                        val formattedNumber = formatToE164(data1, regionCode)
                        // Keeps numbers distinct by formatted key, so "212-555-0100" and "(212)
                        // 555-0100" collapse to one entry. That entry keeps the first row's raw
                        // text and label.
                        if (existingContact.phoneNumbers.none { it.formattedPhoneNumber == formattedNumber }) {
                            existingContact.copy(
                                phoneNumbers = existingContact.phoneNumbers + PhoneNumber(
                                    data1,
                                    phoneLabel = getPhoneLabel(labelId, customLabel),
                                    formattedPhoneNumber = formattedNumber
                                )
                            )
                        } else {
                            existingContact
                        }
                    }
                    CommonDataKinds.Email.CONTENT_ITEM_TYPE -> {
                        // Exact string match, so addresses that differ only in letter case are
                        // both kept.
                        if (existingContact.emailAddresses.none { it.emailAddress == data1 }) {
                            existingContact.copy(
                                emailAddresses = existingContact.emailAddresses + EmailAddress(
                                    emailAddress = data1,
                                    emailLabel = getEmailLabel(labelId, customLabel)
                                )
                            )
                        } else {
                            existingContact
                        }
                    }
                    else -> existingContact
                }

                // Contact is rebuilt by copy, so the map entry is written back even when nothing
                // was added.
                contactsMap[contactId] = updatedContact
            }
        }

        return contactsMap.values.toList()
    }

    /**
     * Type codes not listed here, such as work fax, get the CUSTOM label.
     */
    private fun getPhoneLabel(type: Int, customLabel: String?): String = when (type) {
        CommonDataKinds.Phone.TYPE_MOBILE -> PhoneLabel.MOBILE.label
        CommonDataKinds.Phone.TYPE_HOME -> PhoneLabel.HOME.label
        CommonDataKinds.Phone.TYPE_WORK -> PhoneLabel.WORK.label
        CommonDataKinds.Phone.TYPE_OTHER -> PhoneLabel.OTHER.label
        // The user-entered label wins when present. Otherwise the generic CUSTOM label is used.
        CommonDataKinds.Phone.TYPE_CUSTOM -> customLabel ?: PhoneLabel.CUSTOM.label
        else -> PhoneLabel.CUSTOM.label
    }

    private fun getEmailLabel(type: Int, customLabel: String?): String = when (type) {
        CommonDataKinds.Email.TYPE_HOME -> EmailLabel.HOME.label
        CommonDataKinds.Email.TYPE_WORK -> EmailLabel.WORK.label
        CommonDataKinds.Email.TYPE_OTHER -> EmailLabel.OTHER.label
        CommonDataKinds.Email.TYPE_MOBILE -> EmailLabel.MOBILE.label
        // Same rule as for phones: a custom label falls back to the generic one only when it is
        // null.
        CommonDataKinds.Email.TYPE_CUSTOM -> customLabel ?: EmailLabel.CUSTOM.label
        else -> EmailLabel.CUSTOM.label
    }

    // E.164 without the leading "+"; unparsable numbers are reduced to their digits.
    private fun formatToE164(rawNumber: String, regionCode: String): String = runCatching {
        // An empty region becomes null, and parsing then succeeds only for numbers written with a
        // leading "+". With no region, "+1 212 555 0100" gives "12125550100", while "212 555 0100"
        // throws and falls back to "2125550100".
        val parsed = phoneUtil.parse(rawNumber, regionCode.ifEmpty { null })
        phoneUtil.format(parsed, PhoneNumberUtil.PhoneNumberFormat.E164).removePrefix("+")
    }.getOrElse {
        normalizePhoneNumber(rawNumber)
    }

    private fun normalizePhoneNumber(phoneNumber: String): String {
        // Drops "+", spaces, punctuation and letters. A number with no digits yields "", so all
        // such numbers of one contact share that key and collapse to one.
        return phoneNumber.filter { it.isDigit() }
    }
}
