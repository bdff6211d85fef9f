package app.camera;

/**
 * Document kinds with a guide on capture screens. ordinal() values 0 to 6 follow this order.
 */
public enum CertType {
    PASSPORT_PERSON_INFO,
    PASSPORT_ENTRY_AND_EXIT,
    IDCARD_POSITIVE,
    IDCARD_NEGATIVE,
    HK_MACAO_TAIWAN_PASSES_POSITIVE,
    HK_MACAO_TAIWAN_PASSES_NEGATIVE,
    BANK_CARD;

    CertType() {
    }
}
