/*
 * Holds a fixed set of text values stored encrypted and decrypts them while the object initializes
 * its public properties. First the init block checks the app's signing certificates and sets
 * state. state then decides which of two call paths each property takes and which slot of the
 * encrypted table decryptString reads. Each property calls an intSite method and then a stringSite
 * method; each site builds a MutableCallSite once through a bootstrap handle, keeps it in a shared
 * CallSiteCache cell, and on first call relinks it to a constant so later calls skip the work.
 * Keys come from per-property constants XORed with decryptionKey, and cipher objects are kept one
 * set per thread.
 */
package com.bratevo.bratevo

import android.content.Context
import android.content.pm.PackageManager
import java.lang.invoke.CallSite
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import java.lang.invoke.MutableCallSite
import java.lang.invoke.WrongMethodTypeException
import java.security.MessageDigest
import java.security.spec.AlgorithmParameterSpec
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReferenceArray
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec

object Secrets {
    /**
     * These six constants are only ever used XORed together, in decryptionKey and again in
     * isSignatureValid, so changing any one of them changes every key derived from them.
     */
    private const val xorKeyA: Long = 3296513716952435257L
    private const val xorKeyB: Long = -8209559043646488345L
    private const val xorKeyC: Long = -3884012531681044080L
    private const val xorKeyD: Long = -456420023166023349L
    private const val xorKeyE: Long = 6415644932914173748L
    private const val xorKeyF: Long = 557643424807210053L
    /**
     * Encrypted source text. decryptString and decryptBytes pick an entry by the slot number they
     * derive, and these eleven entries line up with the eleven slots of decryptedStrings.
     */
    private val encryptedStrings = arrayOf<String>(
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        ""
    )
    /**
     * Cache of decoded text per slot, written only by decryptString; a null entry means that slot
     * has not been decrypted yet.
     */
    private val decryptedStrings = arrayOfNulls<String>(11)

    /**
     * Per-thread cipher parts keyed by thread id, so a Cipher, which holds state between init and
     * doFinal, is never used by two threads at once; entries are added by getOrPut and never
     * removed in this object.
     */
    private val cipherByThread = ConcurrentHashMap<Any, Any>()

    /**
     * Holds 0 or 51966 after init and is read by stateOffset and stateHash. Each site turns the
     * value it sees on first use into a constant, so setting this later does not change values
     * already produced.
     */
    @JvmStatic
    var state = 0

    // The state has to be set before any of the values below are decrypted.
    init {
        // Kotlin runs property initializers and init blocks in source order, so this block must
        // stay above the public values: they call the sites, which read state through stateHash
        // and stateOffset.
        state = initState()
    }

    /**
     * Returns the decoded text for one slot, decrypting it once and then serving it from
     * decryptedStrings; it is called only from bindString.
     */
    private fun decryptString(index: Int, key: Long): String {
        // Only the low 15 bits of key count. For example, index 28650 with those key bits all 0
        // gives 28650 xor 28648 = 2 when stateOffset is 0, but 2 xor 51 = 49 when it is 51; the
        // caller's numbers must land in 0..10, the size of both arrays.
        val stateKey = index xor (key and 0x7FFFL).toInt() xor 28648 xor stateOffset

        // A cache hit skips the cipher entirely; two threads racing on one slot may both decrypt
        // it and store the same text.
        decryptedStrings[stateKey]?.let { return it }

        val threadId = Thread.currentThread().id
        @Suppress("UNCHECKED_CAST")
        val components = cipherByThread.getOrPut(threadId) {
            arrayOf(
                Cipher.getInstance(""),
                SecretKeyFactory.getInstance("DES"),
                IvParameterSpec(ByteArray(8))
            )
        } as Array<Any>

        // Splits key most significant byte first, so 0x0102030405060708 gives bytes 01 02 03 04 05
        // 06 07 08; DESKeySpec reads these eight bytes as the key material.
        val keyBytes = byteArrayOf(
            (key ushr 56).toByte(),
            (key ushr 48).toByte(),
            (key ushr 40).toByte(),
            (key ushr 32).toByte(),
            (key ushr 24).toByte(),
            (key ushr 16).toByte(),
            (key ushr 8).toByte(),
            key.toByte()
        )

        val cipher = components[0] as Cipher
        // Re-initialising on every call puts this call's key into the shared per-thread cipher, so
        // one Cipher can serve every slot in turn.
        cipher.init(
            Cipher.DECRYPT_MODE,
            (components[1] as SecretKeyFactory).generateSecret(DESKeySpec(keyBytes)),
            components[2] as AlgorithmParameterSpec
        )

        // The stored text is turned back into cipher bytes with the named charset before the
        // single doFinal call.
        val decrypted = cipher.doFinal(encryptedStrings[stateKey].toByteArray(charset("")))
        // The plaintext is read as one- to three-byte character sequences rather than through a
        // String constructor.
        val result = decodeModifiedUtf8(decrypted)

        decryptedStrings[stateKey] = result
        return result
    }

    // Same as decryptString, but without the state offset and without caching the result.
    private fun decryptBytes(index: Int, key: Long): ByteArray {
        // Leaving stateOffset out keeps the slot independent of state. isSignatureValid calls this
        // from init while state still holds its default 0, for which stateOffset would add 51.
        val stateKey = index xor (key and 0x7FFFL).toInt() xor 28648

        val threadId = Thread.currentThread().id
        @Suppress("UNCHECKED_CAST")
        val components = cipherByThread.getOrPut(threadId) {
            arrayOf(
                Cipher.getInstance(""),
                SecretKeyFactory.getInstance("DES"),
                IvParameterSpec(ByteArray(8))
            )
        } as Array<Any>

        val keyBytes = byteArrayOf(
            (key ushr 56).toByte(),
            (key ushr 48).toByte(),
            (key ushr 40).toByte(),
            (key ushr 32).toByte(),
            (key ushr 24).toByte(),
            (key ushr 16).toByte(),
            (key ushr 8).toByte(),
            key.toByte()
        )

        val cipher = components[0] as Cipher
        cipher.init(
            Cipher.DECRYPT_MODE,
            (components[1] as SecretKeyFactory).generateSecret(DESKeySpec(keyBytes)),
            components[2] as AlgorithmParameterSpec
        )

        // Returns the raw plaintext bytes that isSignatureValid compares with a certificate
        // digest; nothing is cached, so each call runs the cipher again.
        return cipher.doFinal(encryptedStrings[stateKey].toByteArray(charset("")))
    }

    /**
     * Decodes bytes as one-, two- or three-byte character sequences into chars.
     */
    private fun decodeModifiedUtf8(bytes: ByteArray): String {
        // Each char consumes at least one byte, so bytes.size chars always suffice; writeIndex
        // counts how many were produced.
        val chars = CharArray(bytes.size)
        var writeIndex = 0
        var readIndex = 0

        while (readIndex < bytes.size) {
            val byte = bytes[readIndex].toInt() and 0xFF
            when {
                // Any byte below 0xC0 maps straight to the same char value, including a 0x80..0xBF
                // byte seen on its own.
                byte < 0xC0 -> chars[writeIndex++] = byte.toChar()
                byte < 0xE0 -> {
                    readIndex++
                    chars[writeIndex++] = ((byte and 0x1F shl 6) or (bytes[readIndex].toInt() and 0x3F)).toChar()
                }
                // A lead byte from 0xE0 up takes this branch only when two more bytes follow it;
                // otherwise no case matches and the byte is skipped.
                readIndex < bytes.size - 2 -> {
                    readIndex++
                    val first = ((byte and 0xF) shl 12) or
                        ((bytes[readIndex].toInt() and 0x3F) shl 6)
                    readIndex++
                    chars[writeIndex++] = (first or (bytes[readIndex].toInt() and 0x3F)).toChar()
                }
            }
            // Steps past the last byte the branch consumed, or past a skipped byte.
            readIndex++
        }

        // Only the filled prefix becomes the string.
        return String(chars, 0, writeIndex)
    }

    /**
     * Each public value calls its intSite and takes the first stringSite when that returns 0, the
     * second otherwise. The int argument becomes the slot index, and the long, once XORed with
     * decryptionKey, becomes the key. Whichever site runs first keeps its result for good.
     */
    val STRIPE_PUBLISHABLE_KEY: String =
        if (intSite0() == 0) stringSite1(9664, 0x85547B3468C82524UL.toLong() xor decryptionKey) else stringSite2(-602441977, 0x86021938C2FB89C1UL.toLong() xor decryptionKey)

    val RECAPTCHA_SITE_KEY: String =
        if (intSite3() == 0) stringSite4(29444, 0x30C2FC43D31DF3E1L xor decryptionKey) else stringSite5(1573932881, 0x66B9012C321E3205L xor decryptionKey)

    /**
     * UL.toLong() keeps the bit pattern of a constant above Long.MAX_VALUE, so the XOR works on
     * the full 64 bits.
     */
    val MIXPANEL_TOKEN: String =
        if (intSite6() == 0) stringSite7(26925, 0xAB20C53D7A4069CBUL.toLong() xor decryptionKey) else stringSite8(1672968084, 0x2F9960FA1CC497DAL xor decryptionKey)

    val INTERCOM_API_KEY: String =
        if (intSite9() == 0) stringSite10(24764, 0x430338824508E05BL xor decryptionKey) else stringSite11(1378809516, 0xC3F52FFDC5C12336UL.toLong() xor decryptionKey)

    val INTERCOM_APP_ID: String =
        if (intSite12() == 0) stringSite13(8452, 0xEB9FFEA2822821E4UL.toLong() xor decryptionKey) else stringSite14(201028155, 0xA2032269443DAEC6UL.toLong() xor decryptionKey)

    val DENGAGE_FIREBASE_INTEGRATION_KEY: String =
        if (intSite15() == 0) stringSite16(23260, 0x67FC02264E61DA3DL xor decryptionKey) else stringSite17(444555869, 0x98FCC6FE03AE6D7DUL.toLong() xor decryptionKey)

    val ONESIGNAL: String =
        if (intSite18() == 0) stringSite19(6006, 0xD4604C1A27D01794UL.toLong() xor decryptionKey) else stringSite20(-1710738632, 0x956FE8F4892EB2F2UL.toLong() xor decryptionKey)

    val CROWDIN: String =
        if (intSite21() == 0) stringSite22(22840, 0x73DB1087AD4C59DBL xor decryptionKey) else stringSite23(222303076, 0x2E8AC21DCC281C4DL xor decryptionKey)

    val GOOGLE_SIGN_IN_CLIENT_ID: String =
        if (intSite24() == 0) stringSite25(12718, 0x6074E8CD6511B142L xor decryptionKey) else stringSite26(1458279822, 0x1222B75531439123L xor decryptionKey)

    /**
     * The XOR operands appear in the other order here; XOR is commutative, so the key is the same
     * as constant xor decryptionKey.
     */
    val APPSFLYER_APP_ID: String =
        if (intSite27() == 0) stringSite28(6539, decryptionKey xor 0xA086AAE787369966UL.toLong()) else stringSite29(1989576170, decryptionKey xor 0xF2718F991712DD6EUL.toLong())

    // Base key that every value's own constant is combined with.
    private val decryptionKey: Long get() = xorKeyC xor xorKeyA xor xorKeyE xor xorKeyB xor xorKeyF xor xorKeyD xor 0x15DC2D588D84EE78L




    /**
     * Bootstrap signature, taking a Lookup, a name and a requested type and returning a CallSite.
     * intBootstrap and stringBootstrap look up a static method of Secrets that has this type.
     */
    private fun bootstrapType() = MethodType.methodType(CallSite::class.java, MethodHandles.Lookup::class.java, String::class.java, MethodType::class.java)

    /**
     * Type of the one-argument bindInt before its MutableCallSite is bound in.
     */
    private fun bindIntType() = MethodType.methodType(Int::class.javaPrimitiveType, MutableCallSite::class.java)

    /**
     * Type of the three-argument bindString before its MutableCallSite is bound in.
     */
    private fun bindStringType() = MethodType.methodType(String::class.java, MutableCallSite::class.java, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType)

    /**
     * Type an int site shows its callers after binding: no arguments, int result.
     */
    private fun valueType(): MethodType = MethodType.methodType(Int::class.javaPrimitiveType)

    /**
     * Type a string site shows its callers: an int and a long in, a String out.
     */
    private fun stringType() = MethodType.methodType(String::class.java, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType)

    /**
     * Creates a call site of requestedType whose target is a binder found by bindIntType, with the
     * call site itself bound as the first argument so the binder can later replace its own target.
     * name is not used.
     */
    @JvmStatic
    private fun bindInt(lookup: MethodHandles.Lookup, name: String, requestedType: MethodType): CallSite {
        val callSite = MutableCallSite(requestedType)
        val binder = lookup.findStatic(lookup.lookupClass(), "", bindIntType())
        // insertArguments drops the leading MutableCallSite parameter and leaves ()int, which
        // matches valueType and so passes the type check in CallSiteCache.site.
        val target = MethodHandles.insertArguments(binder, 0, callSite)
        callSite.target = target
        return callSite
    }

    /**
     * Same construction as the int bootstrap; after binding, the target has type (int, long)String
     * and matches stringType.
     */
    @JvmStatic
    private fun bindString(lookup: MethodHandles.Lookup, name: String, requestedType: MethodType): CallSite {
        val callSite = MutableCallSite(requestedType)
        val binder = lookup.findStatic(lookup.lookupClass(), "", bindStringType())
        val target = MethodHandles.insertArguments(binder, 0, callSite)
        callSite.target = target
        return callSite
    }

    // On first use the call site is relinked to a constant holding the computed value.
    @JvmStatic
    private fun bindInt(callSite: MutableCallSite): Int {
        // stateHash reads state at this moment, and the constant keeps that value for every later
        // call through this site.
        val value = stateHash()
        callSite.target = MethodHandles.constant(Int::class.javaPrimitiveType, value)
        return value
    }

    /**
     * Decrypts on the first call, then relinks to a constant that ignores its int and long
     * arguments, so later calls through this site return this text whatever index and key they
     * pass.
     */
    @JvmStatic
    private fun bindString(callSite: MutableCallSite, index: Int, key: Long): String {
        val value = decryptString(index, key)
        callSite.target = MethodHandles.dropArguments(
            MethodHandles.constant(String::class.java, value),
            0,
            Int::class.javaPrimitiveType,
            Long::class.javaPrimitiveType
        )
        return value
    }

    /**
     * Holds either a linked value or the LinkageError that linking raised, so a failed link fails
     * the same way on every later call instead of being retried.
     */
    private class CallSiteCache private constructor(
        private val value: Any?,
        private val error: LinkageError?
    ) {
        fun get(): Any? = error?.let { throw it } ?: value

        companion object {
            /**
             * Thirty-two shared cells: cells 1 and 3 hold the two bootstrap handles, and each
             * other cell holds one int or string site. Each cell is written at most once.
             */
            val cells = AtomicReferenceArray<CallSiteCache>(32)

            /**
             * Runs a bootstrap with (lookup, name, type) and accepts only a CallSite whose target
             * type equals the requested type in args[2]. Errors pass through unchanged; any other
             * throwable is wrapped in a BootstrapMethodError.
             */
            fun site(bootstrap: MethodHandle, vararg args: Any?): Any? = try {
                val result = bootstrap.invokeWithArguments(*args)
                if (result !is CallSite) throw ClassCastException()
                if (result.target.type() != args[2]) throw WrongMethodTypeException()
                result
            } catch (e: Error) {
                throw e
            } catch (e: Throwable) {
                throw BootstrapMethodError(e)
            }

            /**
             * Requires a bootstrap that takes at least two parameters with a Lookup first. Its
             * result then goes through an identity handle for the class in args[2], which casts it
             * to that class.
             */
            fun constant(bootstrap: MethodHandle, vararg args: Any?): Any? = try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup::class.java) throw BootstrapMethodError()
                MethodHandles.identity(args[2] as Class<*>).invoke(bootstrap.invokeWithArguments(*args))
            } catch (e: Error) {
                throw e
            } catch (e: Throwable) {
                throw BootstrapMethodError(e)
            }

            /**
             * compareAndSet from null means the first thread to finish linking wins; a thread that
             * loses the race drops its own result and returns the stored one, so all threads share
             * one entry per cell.
             */
            fun keep(cell: Int, value: Any?, error: LinkageError?): CallSiteCache {
                cells.compareAndSet(cell, null, CallSiteCache(value, error))
                return cells.get(cell)
            }

            /**
             * Turns a reflective lookup exception into a LinkageError. A cause that is already a
             * LinkageError is returned unchanged; otherwise the exception maps to the matching
             * access, method or field error, and to IncompatibleClassChangeError for any other
             * kind.
             */
            fun failure(error: ReflectiveOperationException): LinkageError {
                (error.cause as? LinkageError)?.let { return it }
                val linkage = when (error) {
                    is IllegalAccessException -> IllegalAccessError(error.message)
                    is NoSuchMethodException -> NoSuchMethodError(error.message)
                    is NoSuchFieldException -> NoSuchFieldError(error.message)
                    else -> IncompatibleClassChangeError(error.message)
                }
                // The cause, or the exception itself when it has no cause, is kept as the new
                // error's cause.
                linkage.initCause(error.cause ?: error)
                return linkage
            }

            /**
             * Throws the given throwable under an erased cast, so checked throwables from
             * invokeExact leave the site methods without being wrapped; the return type only lets
             * callers write throw pass(t).
             */
            @Suppress("UNCHECKED_CAST")
            fun <T : Throwable> pass(throwable: Throwable): T = throw throwable as T
        }
    }

    /**
     * Resolves the handle once into cell 1; a failed lookup is stored as a LinkageError, and get
     * rethrows it on every call.
     */
    private fun intBootstrap(): MethodHandle {
        val cache = CallSiteCache.cells.get(1) ?: try {
            CallSiteCache.keep(1, MethodHandles.lookup().findStatic(Secrets::class.java, "", bootstrapType()), null)
        } catch (e: ReflectiveOperationException) {
            CallSiteCache.keep(1, null, CallSiteCache.failure(e))
        } catch (e: LinkageError) {
            CallSiteCache.keep(1, null, e)
        }
        return cache.get() as MethodHandle
    }

    /**
     * Same as intBootstrap, but keeps its handle in cell 3.
     */
    private fun stringBootstrap(): MethodHandle {
        val cache = CallSiteCache.cells.get(3) ?: try {
            CallSiteCache.keep(3, MethodHandles.lookup().findStatic(Secrets::class.java, "", bootstrapType()), null)
        } catch (e: ReflectiveOperationException) {
            CallSiteCache.keep(3, null, CallSiteCache.failure(e))
        } catch (e: LinkageError) {
            CallSiteCache.keep(3, null, e)
        }
        return cache.get() as MethodHandle
    }

    /**
     * Links cell 0 on first use through intBootstrap, then calls the site's current target, which
     * is a constant once bindInt has run. A LinkageError from linking is cached; any other Error
     * escapes uncached, so the next call tries again.
     */
    private fun intSite0(): Int {
        val cache = CallSiteCache.cells.get(0) ?: try {
            CallSiteCache.keep(0, CallSiteCache.site(intBootstrap(), MethodHandles.lookup(), "", valueType()), null)
        } catch (e: LinkageError) {
            CallSiteCache.keep(0, null, e)
        }
        return try { ((cache.get() as CallSite).target.invokeExact()) as Int } catch (t: Throwable) { throw CallSiteCache.pass(t) }
    }

    /**
     * Cell 2; the same steps as intSite0 with the (int, long) type, so index and key reach
     * bindString only on the first call.
     */
    private fun stringSite1(index: Int, key: Long): String {
        val cache = CallSiteCache.cells.get(2) ?: try {
            CallSiteCache.keep(2, CallSiteCache.site(stringBootstrap(), MethodHandles.lookup(), "", stringType()), null)
        } catch (e: LinkageError) {
            CallSiteCache.keep(2, null, e)
        }
        return try { ((cache.get() as CallSite).target.invokeExact(index, key)) as String } catch (t: Throwable) { throw CallSiteCache.pass(t) }
    }

    /**
     * Cell 4, which is the second path for STRIPE_PUBLISHABLE_KEY.
     */
    private fun stringSite2(index: Int, key: Long): String {
        val cache = CallSiteCache.cells.get(4) ?: try {
            CallSiteCache.keep(4, CallSiteCache.site(stringBootstrap(), MethodHandles.lookup(), "", stringType()), null)
        } catch (e: LinkageError) {
            CallSiteCache.keep(4, null, e)
        }
        return try { ((cache.get() as CallSite).target.invokeExact(index, key)) as String } catch (t: Throwable) { throw CallSiteCache.pass(t) }
    }

    /**
     * From here on each site uses the cell numbered two above its own suffix, so intSite3 uses
     * cell 5 and stringSite29 uses cell 31.
     */
    private fun intSite3(): Int {
        val cache = CallSiteCache.cells.get(5) ?: try {
            CallSiteCache.keep(5, CallSiteCache.site(intBootstrap(), MethodHandles.lookup(), "", valueType()), null)
        } catch (e: LinkageError) {
            CallSiteCache.keep(5, null, e)
        }
        return try { ((cache.get() as CallSite).target.invokeExact()) as Int } catch (t: Throwable) { throw CallSiteCache.pass(t) }
    }

    private fun stringSite4(index: Int, key: Long): String {
        val cache = CallSiteCache.cells.get(6) ?: try {
            CallSiteCache.keep(6, CallSiteCache.site(stringBootstrap(), MethodHandles.lookup(), "", stringType()), null)
        } catch (e: LinkageError) {
            CallSiteCache.keep(6, null, e)
        }
        return try { ((cache.get() as CallSite).target.invokeExact(index, key)) as String } catch (t: Throwable) { throw CallSiteCache.pass(t) }
    }

    private fun stringSite5(index: Int, key: Long): String {
        val cache = CallSiteCache.cells.get(7) ?: try {
            CallSiteCache.keep(7, CallSiteCache.site(stringBootstrap(), MethodHandles.lookup(), "", stringType()), null)
        } catch (e: LinkageError) {
            CallSiteCache.keep(7, null, e)
        }
        return try { ((cache.get() as CallSite).target.invokeExact(index, key)) as String } catch (t: Throwable) { throw CallSiteCache.pass(t) }
    }

    private fun intSite6(): Int {
        val cache = CallSiteCache.cells.get(8) ?: try {
            CallSiteCache.keep(8, CallSiteCache.site(intBootstrap(), MethodHandles.lookup(), "", valueType()), null)
        } catch (e: LinkageError) {
            CallSiteCache.keep(8, null, e)
        }
        return try { ((cache.get() as CallSite).target.invokeExact()) as Int } catch (t: Throwable) { throw CallSiteCache.pass(t) }
    }

    private fun stringSite7(index: Int, key: Long): String {
        val cache = CallSiteCache.cells.get(9) ?: try {
            CallSiteCache.keep(9, CallSiteCache.site(stringBootstrap(), MethodHandles.lookup(), "", stringType()), null)
        } catch (e: LinkageError) {
            CallSiteCache.keep(9, null, e)
        }
        return try { ((cache.get() as CallSite).target.invokeExact(index, key)) as String } catch (t: Throwable) { throw CallSiteCache.pass(t) }
    }

    private fun stringSite8(index: Int, key: Long): String {
        val cache = CallSiteCache.cells.get(10) ?: try {
            CallSiteCache.keep(10, CallSiteCache.site(stringBootstrap(), MethodHandles.lookup(), "", stringType()), null)
        } catch (e: LinkageError) {
            CallSiteCache.keep(10, null, e)
        }
        return try { ((cache.get() as CallSite).target.invokeExact(index, key)) as String } catch (t: Throwable) { throw CallSiteCache.pass(t) }
    }

    private fun intSite9(): Int {
        val cache = CallSiteCache.cells.get(11) ?: try {
            CallSiteCache.keep(11, CallSiteCache.site(intBootstrap(), MethodHandles.lookup(), "", valueType()), null)
        } catch (e: LinkageError) {
            CallSiteCache.keep(11, null, e)
        }
        return try { ((cache.get() as CallSite).target.invokeExact()) as Int } catch (t: Throwable) { throw CallSiteCache.pass(t) }
    }

    private fun stringSite10(index: Int, key: Long): String {
        val cache = CallSiteCache.cells.get(12) ?: try {
            CallSiteCache.keep(12, CallSiteCache.site(stringBootstrap(), MethodHandles.lookup(), "", stringType()), null)
        } catch (e: LinkageError) {
            CallSiteCache.keep(12, null, e)
        }
        return try { ((cache.get() as CallSite).target.invokeExact(index, key)) as String } catch (t: Throwable) { throw CallSiteCache.pass(t) }
    }

    private fun stringSite11(index: Int, key: Long): String {
        val cache = CallSiteCache.cells.get(13) ?: try {
            CallSiteCache.keep(13, CallSiteCache.site(stringBootstrap(), MethodHandles.lookup(), "", stringType()), null)
        } catch (e: LinkageError) {
            CallSiteCache.keep(13, null, e)
        }
        return try { ((cache.get() as CallSite).target.invokeExact(index, key)) as String } catch (t: Throwable) { throw CallSiteCache.pass(t) }
    }

    private fun intSite12(): Int {
        val cache = CallSiteCache.cells.get(14) ?: try {
            CallSiteCache.keep(14, CallSiteCache.site(intBootstrap(), MethodHandles.lookup(), "", valueType()), null)
        } catch (e: LinkageError) {
            CallSiteCache.keep(14, null, e)
        }
        return try { ((cache.get() as CallSite).target.invokeExact()) as Int } catch (t: Throwable) { throw CallSiteCache.pass(t) }
    }

    private fun stringSite13(index: Int, key: Long): String {
        val cache = CallSiteCache.cells.get(15) ?: try {
            CallSiteCache.keep(15, CallSiteCache.site(stringBootstrap(), MethodHandles.lookup(), "", stringType()), null)
        } catch (e: LinkageError) {
            CallSiteCache.keep(15, null, e)
        }
        return try { ((cache.get() as CallSite).target.invokeExact(index, key)) as String } catch (t: Throwable) { throw CallSiteCache.pass(t) }
    }

    private fun stringSite14(index: Int, key: Long): String {
        val cache = CallSiteCache.cells.get(16) ?: try {
            CallSiteCache.keep(16, CallSiteCache.site(stringBootstrap(), MethodHandles.lookup(), "", stringType()), null)
        } catch (e: LinkageError) {
            CallSiteCache.keep(16, null, e)
        }
        return try { ((cache.get() as CallSite).target.invokeExact(index, key)) as String } catch (t: Throwable) { throw CallSiteCache.pass(t) }
    }

    private fun intSite15(): Int {
        val cache = CallSiteCache.cells.get(17) ?: try {
            CallSiteCache.keep(17, CallSiteCache.site(intBootstrap(), MethodHandles.lookup(), "", valueType()), null)
        } catch (e: LinkageError) {
            CallSiteCache.keep(17, null, e)
        }
        return try { ((cache.get() as CallSite).target.invokeExact()) as Int } catch (t: Throwable) { throw CallSiteCache.pass(t) }
    }

    private fun stringSite16(index: Int, key: Long): String {
        val cache = CallSiteCache.cells.get(18) ?: try {
            CallSiteCache.keep(18, CallSiteCache.site(stringBootstrap(), MethodHandles.lookup(), "", stringType()), null)
        } catch (e: LinkageError) {
            CallSiteCache.keep(18, null, e)
        }
        return try { ((cache.get() as CallSite).target.invokeExact(index, key)) as String } catch (t: Throwable) { throw CallSiteCache.pass(t) }
    }

    private fun stringSite17(index: Int, key: Long): String {
        val cache = CallSiteCache.cells.get(19) ?: try {
            CallSiteCache.keep(19, CallSiteCache.site(stringBootstrap(), MethodHandles.lookup(), "", stringType()), null)
        } catch (e: LinkageError) {
            CallSiteCache.keep(19, null, e)
        }
        return try { ((cache.get() as CallSite).target.invokeExact(index, key)) as String } catch (t: Throwable) { throw CallSiteCache.pass(t) }
    }

    private fun intSite18(): Int {
        val cache = CallSiteCache.cells.get(20) ?: try {
            CallSiteCache.keep(20, CallSiteCache.site(intBootstrap(), MethodHandles.lookup(), "", valueType()), null)
        } catch (e: LinkageError) {
            CallSiteCache.keep(20, null, e)
        }
        return try { ((cache.get() as CallSite).target.invokeExact()) as Int } catch (t: Throwable) { throw CallSiteCache.pass(t) }
    }

    private fun stringSite19(index: Int, key: Long): String {
        val cache = CallSiteCache.cells.get(21) ?: try {
            CallSiteCache.keep(21, CallSiteCache.site(stringBootstrap(), MethodHandles.lookup(), "", stringType()), null)
        } catch (e: LinkageError) {
            CallSiteCache.keep(21, null, e)
        }
        return try { ((cache.get() as CallSite).target.invokeExact(index, key)) as String } catch (t: Throwable) { throw CallSiteCache.pass(t) }
    }

    private fun stringSite20(index: Int, key: Long): String {
        val cache = CallSiteCache.cells.get(22) ?: try {
            CallSiteCache.keep(22, CallSiteCache.site(stringBootstrap(), MethodHandles.lookup(), "", stringType()), null)
        } catch (e: LinkageError) {
            CallSiteCache.keep(22, null, e)
        }
        return try { ((cache.get() as CallSite).target.invokeExact(index, key)) as String } catch (t: Throwable) { throw CallSiteCache.pass(t) }
    }

    private fun intSite21(): Int {
        val cache = CallSiteCache.cells.get(23) ?: try {
            CallSiteCache.keep(23, CallSiteCache.site(intBootstrap(), MethodHandles.lookup(), "", valueType()), null)
        } catch (e: LinkageError) {
            CallSiteCache.keep(23, null, e)
        }
        return try { ((cache.get() as CallSite).target.invokeExact()) as Int } catch (t: Throwable) { throw CallSiteCache.pass(t) }
    }

    private fun stringSite22(index: Int, key: Long): String {
        val cache = CallSiteCache.cells.get(24) ?: try {
            CallSiteCache.keep(24, CallSiteCache.site(stringBootstrap(), MethodHandles.lookup(), "", stringType()), null)
        } catch (e: LinkageError) {
            CallSiteCache.keep(24, null, e)
        }
        return try { ((cache.get() as CallSite).target.invokeExact(index, key)) as String } catch (t: Throwable) { throw CallSiteCache.pass(t) }
    }

    private fun stringSite23(index: Int, key: Long): String {
        val cache = CallSiteCache.cells.get(25) ?: try {
            CallSiteCache.keep(25, CallSiteCache.site(stringBootstrap(), MethodHandles.lookup(), "", stringType()), null)
        } catch (e: LinkageError) {
            CallSiteCache.keep(25, null, e)
        }
        return try { ((cache.get() as CallSite).target.invokeExact(index, key)) as String } catch (t: Throwable) { throw CallSiteCache.pass(t) }
    }

    private fun intSite24(): Int {
        val cache = CallSiteCache.cells.get(26) ?: try {
            CallSiteCache.keep(26, CallSiteCache.site(intBootstrap(), MethodHandles.lookup(), "", valueType()), null)
        } catch (e: LinkageError) {
            CallSiteCache.keep(26, null, e)
        }
        return try { ((cache.get() as CallSite).target.invokeExact()) as Int } catch (t: Throwable) { throw CallSiteCache.pass(t) }
    }

    private fun stringSite25(index: Int, key: Long): String {
        val cache = CallSiteCache.cells.get(27) ?: try {
            CallSiteCache.keep(27, CallSiteCache.site(stringBootstrap(), MethodHandles.lookup(), "", stringType()), null)
        } catch (e: LinkageError) {
            CallSiteCache.keep(27, null, e)
        }
        return try { ((cache.get() as CallSite).target.invokeExact(index, key)) as String } catch (t: Throwable) { throw CallSiteCache.pass(t) }
    }

    private fun stringSite26(index: Int, key: Long): String {
        val cache = CallSiteCache.cells.get(28) ?: try {
            CallSiteCache.keep(28, CallSiteCache.site(stringBootstrap(), MethodHandles.lookup(), "", stringType()), null)
        } catch (e: LinkageError) {
            CallSiteCache.keep(28, null, e)
        }
        return try { ((cache.get() as CallSite).target.invokeExact(index, key)) as String } catch (t: Throwable) { throw CallSiteCache.pass(t) }
    }

    private fun intSite27(): Int {
        val cache = CallSiteCache.cells.get(29) ?: try {
            CallSiteCache.keep(29, CallSiteCache.site(intBootstrap(), MethodHandles.lookup(), "", valueType()), null)
        } catch (e: LinkageError) {
            CallSiteCache.keep(29, null, e)
        }
        return try { ((cache.get() as CallSite).target.invokeExact()) as Int } catch (t: Throwable) { throw CallSiteCache.pass(t) }
    }

    private fun stringSite28(index: Int, key: Long): String {
        val cache = CallSiteCache.cells.get(30) ?: try {
            CallSiteCache.keep(30, CallSiteCache.site(stringBootstrap(), MethodHandles.lookup(), "", stringType()), null)
        } catch (e: LinkageError) {
            CallSiteCache.keep(30, null, e)
        }
        return try { ((cache.get() as CallSite).target.invokeExact(index, key)) as String } catch (t: Throwable) { throw CallSiteCache.pass(t) }
    }

    private fun stringSite29(index: Int, key: Long): String {
        val cache = CallSiteCache.cells.get(31) ?: try {
            CallSiteCache.keep(31, CallSiteCache.site(stringBootstrap(), MethodHandles.lookup(), "", stringType()), null)
        } catch (e: LinkageError) {
            CallSiteCache.keep(31, null, e)
        }
        return try { ((cache.get() as CallSite).target.invokeExact(index, key)) as String } catch (t: Throwable) { throw CallSiteCache.pass(t) }
    }

    // Returns true only when none of the signing certificates matches the expected digest.
    private fun isSignatureValid(): Boolean {
        // Same six-constant XOR as decryptionKey without its final constant, so the key passed to
        // decryptBytes differs from the base key the properties use.
        val key = xorKeyC xor xorKeyA xor xorKeyE xor xorKeyB xor xorKeyF xor xorKeyD
        return try {
            // Gets a Context by calling a static no-argument method on a class found by name; if
            // the result is not a Context, the check returns false.
            val context = Class.forName("").getMethod("").invoke(null) as? Context ?: return false
            // GET_SIGNING_CERTIFICATES fills signingInfo, which the platform provides from API
            // level 28.
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            val signatures = packageInfo.signingInfo?.let {
                // With several signers, each current signer is checked; with one signer, its whole
                // rotation history is checked, so a match on any past certificate counts.
                if (it.hasMultipleSigners()) it.apkContentsSigners else it.signingCertificateHistory
            } ?: return false

            val expected = decryptBytes(9593, key xor 0xF4D7310C52044BEFUL.toLong())
            val digest = MessageDigest.getInstance("")
            // digest() resets the MessageDigest after each call, so one instance can hash each
            // certificate in turn; not turns "some match" into the result.
            signatures.any { Arrays.equals(expected, digest.digest(it.toByteArray())) }.not()
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * Maps the check onto state: 0 when isSignatureValid returns true, and 51966 otherwise, which
     * includes every failure inside the check.
     */
    private fun initState(): Int {
        return if (!isSignatureValid()) 51966 else 0
    }

    /**
     * With state 51966 this gives (0 * 31) or 0 = 0; with state 0 it gives 1610946 or 51 =
     * 1610995. So the sites choose their first text only in the 51966 case.
     */
    private fun stateHash(): Int = ((state xor 51966) * 31) or stateOffset

    /**
     * 51 while state is 0, including before init has set it, and 0 otherwise. It is XORed into
     * decryptString's slot and ORed into stateHash.
     */
    @JvmStatic
    val stateOffset: Int get() = if (state == 0) {
        51
    } else {
        0
    }
}
