package meltario

/**
 * A QR payment's state as its detail header shows the card: [dash] is what stands in front of
 * the card's last digits (FenteViaDetailViewModel, w8.ViewBindings.maskCardNumber).
 */
sealed class MeltaRio(val dash: String)

/** An approved payment: the card as "**** 1234". */
object ApprovedMeltaRio : MeltaRio("**** ")

/** An expired intention: the card, when known, as "**** 1234". */
object ExpiredMeltaRio : MeltaRio("**** ")

/** A rejected payment: the card as "**** 1234". */
object RejectedMeltaRio : MeltaRio("**** ")
