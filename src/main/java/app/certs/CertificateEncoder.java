/*
 * Builds a CertEncoder from a certificate and key info and asks it for DER bytes. Any exception in
 * either step becomes a null return, so callers must check for null rather than catch.
 */
package app.certs;

import encoding.CertEncoder;
import encoding.Certificate;
import keys.KeyInfo;

public class CertificateEncoder {
    
    /**
     * 将证书和密钥信息编码为DER格式字节数组
     * @param cert 证书对象
     * @param keyInfo 密钥信息对象
     * @return DER格式的字节数组，失败返回null
     */
    public static byte[] encodeToDer(Certificate cert, KeyInfo keyInfo) {
        try {
            CertEncoder encoder = new CertEncoder(cert, keyInfo);
            return encodeDer(encoder);
        } catch (Exception e) {
            // A failure while constructing the encoder also returns null, which callers cannot
            // tell apart from an encoding failure.
            return null;
        }
    }
    
    /**
     * 使用CertEncoder对象编码为DER格式
     * @param encoder CertEncoder对象
     * @return DER格式的字节数组，失败返回null
     */
    public static byte[] encodeDer(CertEncoder encoder) {
        try {
            // 调用encoder.encode("DER")方法编码DER
            return encoder.encode("DER");
        } catch (Exception e) {
            return null;
        }
    }
}
