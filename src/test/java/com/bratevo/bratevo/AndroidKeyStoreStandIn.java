// Stand-in for the device's Android Keystore, which Robolectric (the app's host here) doesn't provide: a JCA
// provider named "AndroidKeyStore" that generates AES keys in software and keeps them in memory by alias, so that
// the app's EncryptedSharedPreferences (SharedPreferencesManager) can create and open its master key.
package com.bratevo.bratevo;

import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * The provider is registered under the name AndroidKeyStore. A KeyStore or AES KeyGenerator
 * requested from that provider by name therefore resolves to the two nested SPI classes.
 */
public final class AndroidKeyStoreStandIn extends Provider {
    /**
     * Holds every key by alias in one static map, shared by Store and AesGenerator, so it outlives
     * any single KeyStore or KeyGenerator instance.
     */
    private static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    private AndroidKeyStoreStandIn() {
        super("AndroidKeyStore", "1.0", "In-memory stand-in for the Android Keystore");
        // Maps the type.algorithm names the JCA looks up to class names. The framework creates
        // these classes by reflection, which is why both nested classes are public with implicit
        // no-argument constructors.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
    }

    /** Registers the provider once per JVM; the app's start and tests call it before the app is created. */
    public static synchronized void install() {
        // The lookup by name comes first, so repeated calls from the app start and from each test
        // class add the provider only once. addProvider appends it at the end of the provider
        // order.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new AndroidKeyStoreStandIn());
        }
    }

    public static final class Store extends KeyStoreSpi {
        /**
         * Returns the key held under the alias, or null if there is none. The password is not
         * checked.
         */
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        /**
         * No creation time is recorded, so a present alias reports the time of this call.
         */
        @Override public Date engineGetCreationDate(String alias) { return KEYS.containsKey(alias) ? new Date() : null; }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
        /**
         * Raw key bytes and certificate entries are refused; only Key objects can be stored.
         */
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        /**
         * Store and load are no-ops because the map is the whole store. A KeyStore loaded with
         * null already sees every key generated so far.
         */
        @Override public void engineStore(java.io.OutputStream stream, char[] password) { }
        @Override public void engineLoad(java.io.InputStream stream, char[] password) { }
    }

    /** Keeps the generated key under the alias of the KeyGenParameterSpec, as the Keystore does. */
    public static final class AesGenerator extends KeyGeneratorSpi {
        /**
         * Set only by the parameter-spec init. While it is null, a generated key is returned but
         * not put in the map.
         */
        private String alias;
        /**
         * Stays 256 unless an init sets another size. A spec size of 0 or below leaves the current
         * value in place.
         */
        private int bits = 256;
        private SecureRandom random = new SecureRandom();

        @Override
        protected void engineInit(SecureRandom random) {
            this.random = random;
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            try {
                // The alias and size are read by reflective calls rather than a cast, so any spec
                // class with getKeystoreAlias and getKeySize works. The SecureRandom passed to
                // this overload is not used.
                alias = (String) params.getClass().getMethod("getKeystoreAlias").invoke(params);
                int size = (Integer) params.getClass().getMethod("getKeySize").invoke(params);
                if (size > 0) bits = size;
            } catch (ReflectiveOperationException e) {
                // A spec that lacks either method ends in IllegalArgumentException, with the
                // reflective failure as its cause.
                throw new IllegalArgumentException("expected a KeyGenParameterSpec", e);
            }
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            // keySize is taken as given; bits / 8 below turns it into the byte count, e.g. 128
            // gives 16 bytes.
            bits = keySize;
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // 256 bits gives an array of 32 bytes, filled from the current random source.
            byte[] bytes = new byte[bits / 8];
            random.nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            // Putting the key under the alias is what later lets Store.engineGetKey return it for
            // that alias.
            if (alias != null) KEYS.put(alias, key);
            return key;
        }
    }
}
