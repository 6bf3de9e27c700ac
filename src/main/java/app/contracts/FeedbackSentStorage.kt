package app.contracts

/**
 * The store of the feedback the user has already sent; the feedback repository takes it under
 * this type.
 */
interface FeedbackSentStorage
