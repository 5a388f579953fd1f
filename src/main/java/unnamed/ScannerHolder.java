package unnamed;

import com.pelretia.salida.ScanManager;

/**
 * Keeps one ScanManager reference. The field is final, so it cannot be replaced.
 */
public final class ScannerHolder {
  public final ScanManager scanner;

  public ScannerHolder(ScanManager scanner) {
    this.scanner = scanner;
  }
}
