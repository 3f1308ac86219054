/*
 * Decrypts bytes read from another DataSource2 using AES in CBC mode with PKCS7 padding, with a
 * key and IV fixed at construction. open builds a new decrypting cipher and wraps the upstream,
 * through UpstreamInputStream, in a CipherInputStream. read pulls decrypted bytes from that
 * stream, and close drops the stream and closes the upstream. open must therefore be called before
 * read, and again after close.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class EncryptedDataSource implements DataSource2
{
  private final byte[] key;
  private final DataSource2 upstream;
  private final byte[] iv;
  private CipherInputStream cipherStream;

  public EncryptedDataSource(DataSource2 u, byte[] k, byte[] i) {
    upstream = u;
    key = k;
    iv = i;
  }

  @Override
  public long open(s50 dataSpec) {
    Cipher cipher;
    try {
      cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
    } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
      throw new RuntimeException(e);
    }
    SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
    IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
    try {
      // 2 is Cipher.DECRYPT_MODE, so the stream yields plaintext.
      cipher.init(2, secretKeySpec, ivParameterSpec);
    } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
      throw new RuntimeException(e);
    }
    cipherStream = new CipherInputStream(
            new UpstreamInputStream(upstream, dataSpec),
            cipher);
    // Returns -1 rather than a byte count, since the decrypted length is not worked out here.
    return -1;
  }

  @Override
  public Uri getUri() {
    return upstream.getUri();
  }

  @Override
  public void close() throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException,
          FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException,
          RawResourceDataSource.RawResourceDataSourceException {
    // Cleared before the upstream is closed, so a read after close cannot reach the old stream
    // without a new open.
    cipherStream = null;
    upstream.close();
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) throws IOException {
    pb.f((cipherStream != null));
    int read = cipherStream.read(buffer, offset, readLength);
    // Any negative result from the cipher stream, which marks the end of data, is reported as -1.
    return read < 0 ? -1 : read;
  }

}
