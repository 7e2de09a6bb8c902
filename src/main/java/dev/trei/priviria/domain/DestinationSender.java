package dev.trei.priviria.domain;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import kotlin.coroutines.Continuation;

/** Отправитель для одного типа назначения. */
public interface DestinationSender {
    /**
     * The destination type this sender handles.
     */
    DestinationType getType();

    /**
     * A suspending call; the encryption exceptions in the throws clause reach the caller.
     */
    Object deliver(Destination destination, OutgoingMessage message, long messageId, Continuation continuation)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
}
