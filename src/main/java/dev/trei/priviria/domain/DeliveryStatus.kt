package dev.trei.priviria.domain

/** Delivery state of a forwarded message. */
enum class DeliveryStatus {
    /**
     * NONE sits apart from the send lifecycle of PENDING through FAILED.
     */
    NONE,
    PENDING,
    SENT,
    DELIVERED,
    FAILED,
}
