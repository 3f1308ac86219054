package unnamed;

public interface RequestTransformer {

    okhttp3.q transform(okhttp3.p request);
}
