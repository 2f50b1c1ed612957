package network;

import parts.Part;

import java.util.List;
import java.util.Map;

public interface Request {

  Map<String, String> getHeaders();

  String getBody();

  String getUrl();

  /**
   * Gets the list of parts that form this request.
   *
   * @return A list of parts contained within this request.
   */
  List<Part> getParts();

  String getMethod();

  Map<String, String> getParams();

}
