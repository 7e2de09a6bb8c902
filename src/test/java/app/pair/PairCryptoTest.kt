package app.pair

import app.encoding.Base64
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

class PairCryptoTest {
    private val receiver = PairCrypto.generate()
    private val sender = PairCrypto.generate()

    @Test
    fun bothSidesAgreeOnKeyAndSafetyNumber() {
        val senderKey = PairCrypto.combine(sender.privateKey, receiver.publicKey, "pair-1")
        assertArrayEquals(senderKey, PairCrypto.combine(receiver.privateKey, sender.publicKey, "pair-1"))
        val receiverPub = Base64.encode(receiver.publicKey)
        val senderPub = Base64.encode(sender.publicKey)
        val number = KeyFingerprints.safetyNumber(senderPub, receiverPub)
        assertEquals(number, KeyFingerprints.safetyNumber(receiverPub, senderPub))
        assert(Regex("\\d{3} \\d{3}").matches(number))
    }

    @Test
    fun keyThatIsNotBase64IsRefused() {
        assertNull(KeyFingerprints.computeFingerprint("not base64!"))
        assertThrows(InvalidKeyException::class.java) { KeyFingerprints.safetyNumber("not base64!", Base64.encode(sender.publicKey)) }
    }

    @Test
    fun payloadSealedAsPairedDeviceDestinationDoesIsOpenedAndTamperingRefused() {
        val pairId = "pair-1"
        // The sealing half of app/app/delivery/PairedDeviceDestination.deliver, which does not compile yet.
        val key = PairCrypto.combine(sender.privateKey, receiver.publicKey, pairId)
        val nonce = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, nonce))
        cipher.updateAAD(pairId.toByteArray(Charsets.UTF_8))
        val sealed = cipher.doFinal("""{"sender":"+15550100","body":"code 1234"}""".toByteArray(Charsets.UTF_8))

        val receiverKey = PairCrypto.combine(receiver.privateKey, sender.publicKey, pairId)
        val plain = PairCrypto.decryptPayload(pairId, Base64.encode(sealed), Base64.encode(nonce), receiverKey)
        assertEquals("""{"sender":"+15550100","body":"code 1234"}""", plain)

        sealed[3] = (sealed[3].toInt() xor 1).toByte()
        assertThrows(CryptoException::class.java) {
            PairCrypto.decryptPayload(pairId, Base64.encode(sealed), Base64.encode(nonce), receiverKey)
        }
    }
}
