/*
 * Defines a message with two object fields, a string label and two string lists, all served
 * through the inherited dispatch method. Each request maps through MethodOrdinalMap to a case: a
 * new message, a new Builder, field descriptors, the shared default instance, a lazily built
 * parser, the byte 1, or null.
 */
package unnamed;

public final  class ProfileModel extends
        com.google.android.gms.internal.firebase_ml.hf<ProfileModel, ProfileModel.Builder>
        implements ProtoMessage {
  /**
   * Starts the label as empty and fills both list fields through the inherited base, leaving the
   * other fields unset.
   */
  private ProfileModel() {
    label_ = "";
    tags_ = com.google.android.gms.internal.firebase_ml.hf.y();
    labels_ = com.google.android.gms.internal.firebase_ml.hf.y();
  }
  private int bitField0;
  private com.google.android.gms.internal.firebase_ml.ae metadata_;
  private com.google.android.gms.internal.firebase_ml.a8 modelInfo_;
  private String label_;
  private ProtoList<String> tags_;
  private ProtoList<String> labels_;

  @Override
  protected final Object n(
      int method, Object arg0, Object arg1) {
    // method is 1-based and is translated to a case number here; a value with no matching case
    // throws UnsupportedOperationException.
    switch (MethodOrdinalMap.values[method - 1]) {
      case 1:
        return new ProfileModel();
      case 2:
        return new Builder();
      case 3:
        Object[] objects = new Object[] {
          "",
          "",
          "",
          "",
          "",
          "",
        };
        String info =
            "";
        return p(DEFAULT_INSTANCE, info, objects);
      case 4:
        return DEFAULT_INSTANCE;
      case 5: {
        MessageParser<ProfileModel> parser = PARSER;
        // Double-checked locking: the volatile PARSER is read without a lock, then re-read under
        // the class lock, so only one parser is created and published.
        if (parser == null) {
          synchronized (ProfileModel.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new c<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case 6:
        return (byte) 1;
      case 7:
        return null;
    }
    throw new UnsupportedOperationException();
  }


  private static final ProfileModel DEFAULT_INSTANCE;
  static {
    // Created once at class load and handed to the base class together with ProfileModel.class.
    DEFAULT_INSTANCE = new ProfileModel();
    com.google.android.gms.internal.firebase_ml.hf.s(
        ProfileModel.class, DEFAULT_INSTANCE);
  }
  public static final class Builder extends
      com.google.android.gms.internal.firebase_ml.hf.a<ProfileModel, Builder> implements
      ProtoMessage {
    private Builder() {
      // Each builder starts from the shared default instance.
      super(DEFAULT_INSTANCE);
    }
  }

  private static volatile MessageParser<ProfileModel> PARSER;

}
