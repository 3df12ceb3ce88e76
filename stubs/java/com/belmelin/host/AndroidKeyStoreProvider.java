// Stand-in for Android's "AndroidKeyStore" security provider, which the platform installs in every app
// process and which Robolectric does not have (KeyStore.getInstance("AndroidKeyStore") throws
// KeyStoreException there). Written from this app's callers only:
// - data_local's PersistenceModule.provideKeyStore: KeyStore.getInstance("AndroidKeyStore"), load(null);
//   EncryptionManager: keyStore.getKey(alias, password), keyStore.type, keyStore.provider, and
//   KeyGenerator.getInstance("AES", keyStore.provider).init(KeyGenParameterSpec).generateKey();
// - main's Encryptor: KeyGenerator.getInstance("AES", "AndroidKeyStore").init(KeyGenParameterSpec)
//   .generateKey(), then KeyStore.getInstance("AndroidKeyStore").load(null) and getEntry(alias, null)
//   as a SecretKeyEntry.
// So it offers a KeyStore and an AES KeyGenerator. As on Android, the key generator creates the key
// inside the store under the KeyGenParameterSpec's alias, and the store ignores passwords. Unlike
// Android, the keys are ordinary AES keys (SecretKeySpec) that the default JCE provider's
// AES/GCM/NoPadding uses, they live in memory (an in-memory PKCS12 store held by this provider object)
// for as long as the provider is installed, and no hardware or user authentication is involved.
// The app never installs it: the host does, through install() (see
// src/test/java/com/belmelin/host/AndroidKeyStoreInstaller.kt, run by Robolectric before each
// application start). KeyGenParameterSpec is read by reflection because the provider is JVM-wide
// while Robolectric gives each sandbox its own copy of android.* classes.
package com.belmelin.host;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Date;
import java.util.Enumeration;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

public final class AndroidKeyStoreProvider extends Provider {

    public static final String NAME = "AndroidKeyStore";

    /** Entries are protected inside the backing store with this password; callers' passwords are ignored. */
    private static final char[] INNER_PASSWORD = new char[0];
    private static final KeyStore.PasswordProtection INNER_PROTECTION = new KeyStore.PasswordProtection(INNER_PASSWORD);
    private static final String KEY_GEN_PARAMETER_SPEC = "android.security.keystore.KeyGenParameterSpec";
    /** KeyGenParameterSpec's key size when none was set; AES keys are then 128 bits, as on Android. */
    private static final int DEFAULT_AES_KEY_SIZE = 128;

    private final KeyStore keys;

    private AndroidKeyStoreProvider() {
        super(NAME, "1.0", "Android key store stand-in (in-memory)");
        try {
            keys = KeyStore.getInstance("PKCS12");
            keys.load(null, null);
        } catch (Exception e) {
            throw new IllegalStateException("no in-memory PKCS12 key store", e);
        }
        putService(new Service(this, "KeyStore", NAME, StoreSpi.class.getName(), null, null) {
            @Override
            public Object newInstance(Object constructorParameter) {
                return new StoreSpi(keys);
            }
        });
        putService(new Service(this, "KeyGenerator", "AES", AesGeneratorSpi.class.getName(), null, null) {
            @Override
            public Object newInstance(Object constructorParameter) {
                return new AesGeneratorSpi(keys);
            }
        });
    }

    /**
     * Installs a new provider with an empty store in place of any earlier one, as a new device would
     * have it. Returns the provider now installed.
     */
    public static synchronized Provider install() {
        Security.removeProvider(NAME);
        AndroidKeyStoreProvider provider = new AndroidKeyStoreProvider();
        Security.addProvider(provider);
        return provider;
    }

    private static final class StoreSpi extends KeyStoreSpi {

        private final KeyStore keys;

        StoreSpi(KeyStore keys) {
            this.keys = keys;
        }

        /** Android's store is opened with load(null) and has no stream to read. */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
            if (stream != null) {
                throw new IllegalArgumentException("AndroidKeyStore takes no input stream");
            }
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("AndroidKeyStore can't be written to a stream");
        }

        @Override
        public Key engineGetKey(String alias, char[] password) throws NoSuchAlgorithmException, UnrecoverableKeyException {
            try {
                return keys.getKey(alias, INNER_PASSWORD);
            } catch (KeyStoreException e) {
                throw new IllegalStateException(e);
            }
        }

        /** Key entries are handed out without a password, as Android's store does. */
        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection)
                throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException {
            if (!keys.containsAlias(alias)) {
                return null;
            }
            return keys.getEntry(alias, keys.isKeyEntry(alias) ? INNER_PROTECTION : null);
        }

        @Override
        public void engineSetEntry(String alias, KeyStore.Entry entry, KeyStore.ProtectionParameter protection)
                throws KeyStoreException {
            keys.setEntry(alias, entry, entry instanceof KeyStore.TrustedCertificateEntry ? null : INNER_PROTECTION);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return call(() -> keys.getCertificateChain(alias));
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return call(() -> keys.getCertificate(alias));
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return call(() -> keys.getCreationDate(alias));
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
            keys.setKeyEntry(alias, key, INNER_PASSWORD, chain);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            keys.setKeyEntry(alias, key, chain);
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            keys.setCertificateEntry(alias, cert);
        }

        @Override
        public void engineDeleteEntry(String alias) throws KeyStoreException {
            keys.deleteEntry(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return call(keys::aliases);
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return call(() -> keys.containsAlias(alias));
        }

        @Override
        public int engineSize() {
            return call(keys::size);
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return call(() -> keys.isKeyEntry(alias));
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return call(() -> keys.isCertificateEntry(alias));
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return call(() -> keys.getCertificateAlias(cert));
        }

        private interface StoreCall<T> {
            T run() throws KeyStoreException;
        }

        /** The backing store is always loaded, so its KeyStoreException can't happen here. */
        private static <T> T call(StoreCall<T> call) {
            try {
                return call.run();
            } catch (KeyStoreException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Generates an AES key into the store under the alias of the KeyGenParameterSpec it was given. */
    private static final class AesGeneratorSpi extends KeyGeneratorSpi {

        private final KeyStore keys;
        private String alias;
        private int keySize;
        private SecureRandom random;

        AesGeneratorSpi(KeyStore keys) {
            this.keys = keys;
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (params == null || !KEY_GEN_PARAMETER_SPEC.equals(params.getClass().getName())) {
                throw new InvalidAlgorithmParameterException("AndroidKeyStore needs a KeyGenParameterSpec");
            }
            String alias = (String) read(params, "getKeystoreAlias");
            int keySize = (Integer) read(params, "getKeySize");
            if (alias == null || alias.isEmpty()) {
                throw new InvalidAlgorithmParameterException("KeyGenParameterSpec has no alias");
            }
            if (keySize == -1) {
                keySize = DEFAULT_AES_KEY_SIZE;
            }
            if (keySize != 128 && keySize != 192 && keySize != 256) {
                throw new InvalidAlgorithmParameterException("AES key size " + keySize + " not supported");
            }
            this.alias = alias;
            this.keySize = keySize;
            this.random = random;
        }

        @Override
        protected void engineInit(SecureRandom random) {
            throw new InvalidParameterException("AndroidKeyStore needs a KeyGenParameterSpec");
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            throw new InvalidParameterException("AndroidKeyStore needs a KeyGenParameterSpec");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            if (alias == null) {
                throw new IllegalStateException("not initialized with a KeyGenParameterSpec");
            }
            try {
                KeyGenerator aes = KeyGenerator.getInstance("AES", "SunJCE");
                if (random != null) {
                    aes.init(keySize, random);
                } else {
                    aes.init(keySize);
                }
                SecretKey key = aes.generateKey();
                keys.setEntry(alias, new KeyStore.SecretKeyEntry(key), INNER_PROTECTION);
                return key;
            } catch (Exception e) {
                throw new IllegalStateException("AES key generation failed", e);
            }
        }

        private static Object read(AlgorithmParameterSpec spec, String getter) throws InvalidAlgorithmParameterException {
            try {
                Method method = spec.getClass().getMethod(getter);
                return method.invoke(spec);
            } catch (ReflectiveOperationException e) {
                throw new InvalidAlgorithmParameterException("can't read KeyGenParameterSpec." + getter, e);
            }
        }
    }
}
