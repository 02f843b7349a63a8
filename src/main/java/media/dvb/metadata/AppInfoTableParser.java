/*
 * Decodes a section whose first byte is 116 into media metadata. After the header, each
 * application entry's descriptors are scanned for a URL base and a URL path. Every entry that has
 * both becomes a table entry carrying its control code and the joined URL. Null is returned when
 * the first byte differs or when no entry yields a full URL.
 */
package media.dvb.metadata;

import bits.ParsableBitArray;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.dvbsi.AppInfoTable;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import decoding.MetadataInputBuffer;
import decoding.SimpleMetadataDecoder;

import encoding.TextCharsets;

public final class AppInfoTableParser extends SimpleMetadataDecoder {

  private static Metadata parseAppInfoTable(ParsableBitArray sectionData) {
    sectionData.skipBits(12);
    // The length counts bytes after this field. With a length of 100 read at byte 3, sectionEnd is
    // 3 + 100 - 4 = 99.
    int sectionLength = sectionData.readBits(12);
    // The last four bytes of the section are not parsed
    int sectionEnd = sectionData.getBytePosition() + sectionLength - 4;
    sectionData.skipBits(44);
    // Skips a block whose byte length is the 12 bits read here, then 16 more bits before the first
    // entry.
    sectionData.skipBytes(sectionData.readBits(12));
    sectionData.skipBits(16);

    List<AppInfoTable> appInfoTables = new ArrayList<>();
    while (sectionData.getBytePosition() < sectionEnd) {
      // Both URL parts are reset for every entry, so a base from one entry never joins the path of
      // another.
      String urlBase = null;
      sectionData.skipBits(48);
      int controlCode = sectionData.readBits(8);
      sectionData.skipBits(4);
      int descriptorsLength = sectionData.readBits(12);
      int descriptorsEnd = sectionData.getBytePosition() + descriptorsLength;
      String urlPath = null;

      // Each descriptor is a tag byte, a length byte and its data
      while (sectionData.getBytePosition() < descriptorsEnd) {
        int tag = sectionData.readBits(8);
        int length = sectionData.readBits(8);
        int descriptorEnd = sectionData.getBytePosition() + length;
        if (tag == 2) {
          int protocolId = sectionData.readBits(16);
          sectionData.skipBits(8);
          if (protocolId == 3) {
            // The loop runs until the descriptor ends, so when several base strings appear, only
            // the last one is kept. The extensions after each base are skipped by their own length
            // bytes.
            while (sectionData.getBytePosition() < descriptorEnd) {
              urlBase = sectionData.readBytesAsString(sectionData.readBits(8), TextCharsets.DEFAULT);
              int extensionCount = sectionData.readBits(8);
              for (int i = 0; i < extensionCount; i++) {
                sectionData.skipBytes(sectionData.readBits(8));
              }
            }
          }
        } else if (tag == 21) {
          urlPath = sectionData.readBytesAsString(length, TextCharsets.DEFAULT);
        }
        // Positions are in bits, so the byte end is multiplied by 8. This skips data from other
        // tags and realigns even when a branch read less than the stated length.
        sectionData.setPosition(descriptorEnd * 8);
      }
      sectionData.setPosition(descriptorsEnd * 8);

      if (urlBase != null && urlPath != null) {
        appInfoTables.add(new AppInfoTable(controlCode, urlBase + urlPath));
      }
    }

    return appInfoTables.isEmpty() ? null : new Metadata(appInfoTables);
  }

  @Override
  protected Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
    return buffer.get() == 116
        ? parseAppInfoTable(new ParsableBitArray(buffer.array(), buffer.limit()))
        : null;
  }
}
