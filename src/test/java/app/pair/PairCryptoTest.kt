package app.pair

import app.encoding.Base64
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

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
}
