/*
 * Ties TypeAdapter2 to OtpMessages.OtpMessage in a final class that declares no members of its
 * own.
 */
package unnamed;

final class MarkerTypeAdapter implements TypeAdapter2<OtpMessages.OtpMessage> {}
