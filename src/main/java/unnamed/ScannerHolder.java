package unnamed;

import com.pelretia.salida.ApiClient;

/**
 * Keeps one ApiClient reference. The field is final, so it cannot be replaced.
 */
public final class ScannerHolder {
  public final ApiClient scanner;

  public ScannerHolder(ApiClient scanner) {
    this.scanner = scanner;
  }
}
