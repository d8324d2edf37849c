/*
 * Stand-in for the Google Places nearby-search and Directions web services, for use where the real
 * services can't be reached. It answers from a data file of cafes (see toronto-cafes.txt for the
 * format) and computes every answer from the request and the file; nothing is canned.
 *
 *   GET /maps/api/place/nearbysearch/json?location=LAT,LNG&...
 *       Cafes within 50 km (haversine, earth radius 6371 km), nearest first, at most 20.
 *   GET /maps/api/directions/json?origin=LAT,LNG&destination=LAT,LNG&...
 *       One route with one leg and one step, a straight line from origin to destination.
 *
 * Run: java -cp <classes> placesserver.PlacesServer <cafes file> [port, default 8089]
 */
package placesserver;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class PlacesServer {

	private static final String NEARBY_PATH = "/maps/api/place/nearbysearch/json";
	private static final String DIRECTIONS_PATH = "/maps/api/directions/json";
	private static final double EARTH_RADIUS_M = 6371000.0;
	private static final double SEARCH_RADIUS_M = 50000.0;
	/**
	 * The cut is final: no next_page_token is returned, unlike the real search, which pages
	 * further results.
	 */
	private static final int MAX_RESULTS = 20;
	/** A cafe this close to a directions destination gives the step its name. */
	private static final double NAME_MATCH_M = 30.0;

	/** One line of the data file. rating and openNow are null when the line leaves them out. */
	private record Cafe(String name, String vicinity, double lat, double lng, Double rating, Boolean openNow) {
	}

	private final List<Cafe> cafes;

	private PlacesServer(List<Cafe> cafes) {
		this.cafes = cafes;
	}

	/**
	 * Reads the cafes file, binds 127.0.0.1 on the port (0 picks any free port), starts the server
	 * and returns it. A missing or malformed file throws before anything is bound; a port in use
	 * throws UncheckedIOException.
	 */
	public static HttpServer start(int port, Path cafesFile) {
		try {
			PlacesServer places = new PlacesServer(readCafes(cafesFile));
			HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
			server.createContext("/", places::handle);
			server.start();
			return server;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static void main(String[] args) {
		if (args.length < 1 || args.length > 2) {
			System.err.println("Usage: java placesserver.PlacesServer <cafes file> [port, default 8089]");
			System.exit(2);
		}
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 8089;
		HttpServer server = start(port, Paths.get(args[0]));
		System.out.println("Places stand-in on http://127.0.0.1:" + server.getAddress().getPort());
	}

	/**
	 * Parses name|vicinity|latitude|longitude|rating|open_now lines. rating and open_now may be
	 * missing or empty. Blank lines and lines starting with # are skipped. A bad line throws
	 * IllegalArgumentException naming the file and line number.
	 */
	private static List<Cafe> readCafes(Path file) throws IOException {
		List<Cafe> result = new ArrayList<>();
		List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
		for (int i = 0; i < lines.size(); i++) {
			String line = lines.get(i);
			if (line.isBlank() || line.startsWith("#")) {
				continue;
			}
			String[] fields = line.split("\\|", -1);
			try {
				if (fields.length < 4 || fields.length > 6) {
					throw new IllegalArgumentException("expected 4 to 6 fields separated by |, found " + fields.length);
				}
				String name = fields[0].trim();
				if (name.isEmpty()) {
					throw new IllegalArgumentException("empty name");
				}
				double lat = Double.parseDouble(fields[2].trim());
				double lng = Double.parseDouble(fields[3].trim());
				if (!validLatLng(lat, lng)) {
					throw new IllegalArgumentException("latitude or longitude out of range");
				}
				Double rating = null;
				if (fields.length > 4 && !fields[4].isBlank()) {
					rating = Double.parseDouble(fields[4].trim());
					if (!Double.isFinite(rating)) {
						throw new IllegalArgumentException("rating is not a finite number");
					}
				}
				Boolean openNow = null;
				if (fields.length > 5 && !fields[5].isBlank()) {
					String open = fields[5].trim();
					if (open.equals("true")) {
						openNow = Boolean.TRUE;
					} else if (open.equals("false")) {
						openNow = Boolean.FALSE;
					} else {
						throw new IllegalArgumentException("open_now must be true or false");
					}
				}
				result.add(new Cafe(name, fields[1].trim(), lat, lng, rating, openNow));
			} catch (IllegalArgumentException e) {
				throw new IllegalArgumentException(file + " line " + (i + 1) + ": " + e.getMessage(), e);
			}
		}
		return result;
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			if (!path.equals(NEARBY_PATH) && !path.equals(DIRECTIONS_PATH)) {
				send(exchange, 404, "text/plain; charset=UTF-8", "Not found: " + path + "\n");
				return;
			}
			Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
			String json = path.equals(NEARBY_PATH) ? nearby(query) : directions(query);
			send(exchange, 200, "application/json; charset=UTF-8", json);
		} finally {
			exchange.close();
		}
	}

	private String nearby(Map<String, String> query) {
		// Only location is read. The real search also requires an API key and honours radius, type
		// and keyword. It ranks by prominence unless rankby=distance is given.
		double[] location = parseLatLng(query.get("location"));
		if (location == null) {
			return "{\"status\":\"INVALID_REQUEST\",\"results\":[]}";
		}
		List<Cafe> inRange = new ArrayList<>();
		for (Cafe cafe : cafes) {
			if (distanceMetres(location[0], location[1], cafe.lat(), cafe.lng()) <= SEARCH_RADIUS_M) {
				inRange.add(cafe);
			}
		}
		if (inRange.isEmpty()) {
			return "{\"status\":\"ZERO_RESULTS\",\"results\":[]}";
		}
		// The sort is stable, so cafes at the same distance keep their file order.
		inRange.sort(Comparator.comparingDouble(cafe -> distanceMetres(location[0], location[1], cafe.lat(), cafe.lng())));
		StringBuilder json = new StringBuilder("{\"status\":\"OK\",\"results\":[");
		for (int i = 0; i < inRange.size() && i < MAX_RESULTS; i++) {
			Cafe cafe = inRange.get(i);
			if (i > 0) {
				json.append(',');
			}
			// Each result has only these fields; real results also carry place_id, types and more.
			json.append("{\"name\":").append(jsonString(cafe.name()))
					.append(",\"vicinity\":").append(jsonString(cafe.vicinity()))
					.append(",\"geometry\":{\"location\":{\"lat\":").append(cafe.lat())
					.append(",\"lng\":").append(cafe.lng()).append("}}");
			if (cafe.rating() != null) {
				json.append(",\"rating\":").append(cafe.rating().doubleValue());
			}
			if (cafe.openNow() != null) {
				json.append(",\"opening_hours\":{\"open_now\":").append(cafe.openNow().booleanValue()).append('}');
			}
			json.append('}');
		}
		return json.append("]}").toString();
	}

	private String directions(Map<String, String> query) {
		// Origin and destination must be LAT,LNG here; the real service also takes addresses and
		// place IDs.
		double[] origin = parseLatLng(query.get("origin"));
		double[] destination = parseLatLng(query.get("destination"));
		if (origin == null || destination == null) {
			return "{\"status\":\"INVALID_REQUEST\",\"routes\":[]}";
		}
		long metres = Math.round(distanceMetres(origin[0], origin[1], destination[0], destination[1]));
		String name = destination[0] + "," + destination[1];
		double nearest = Double.POSITIVE_INFINITY;
		for (Cafe cafe : cafes) {
			double d = distanceMetres(destination[0], destination[1], cafe.lat(), cafe.lng());
			if (d <= NAME_MATCH_M && d < nearest) {
				nearest = d;
				name = cafe.name();
			}
		}
		String instruction = "Drive to <b>" + htmlEscape(name) + "</b>";
		String points = encodePolyline(new double[][] { origin, destination });
		// Always one straight step with distances only, and never ZERO_RESULTS; real routes follow
		// roads, with many steps and durations.
		return "{\"status\":\"OK\",\"routes\":[{\"overview_polyline\":{\"points\":" + jsonString(points) + "},"
				+ "\"legs\":[{\"distance\":{\"value\":" + metres + "},"
				+ "\"steps\":[{\"html_instructions\":" + jsonString(instruction) + ","
				+ "\"distance\":{\"value\":" + metres + "}}]}]}]}";
	}

	/** Splits a raw query string into URL-decoded parameters. The first occurrence of a name wins. */
	private static Map<String, String> parseQuery(String rawQuery) {
		Map<String, String> params = new HashMap<>();
		if (rawQuery == null) {
			return params;
		}
		for (String pair : rawQuery.split("&")) {
			int equals = pair.indexOf('=');
			String rawName = equals < 0 ? pair : pair.substring(0, equals);
			String rawValue = equals < 0 ? "" : pair.substring(equals + 1);
			params.putIfAbsent(URLDecoder.decode(rawName, StandardCharsets.UTF_8),
					URLDecoder.decode(rawValue, StandardCharsets.UTF_8));
		}
		return params;
	}

	/** "LAT,LNG" as two finite numbers in range, or null. */
	private static double[] parseLatLng(String value) {
		if (value == null) {
			return null;
		}
		String[] parts = value.split(",", -1);
		if (parts.length != 2) {
			return null;
		}
		try {
			double lat = Double.parseDouble(parts[0].trim());
			double lng = Double.parseDouble(parts[1].trim());
			return validLatLng(lat, lng) ? new double[] { lat, lng } : null;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static boolean validLatLng(double lat, double lng) {
		return Double.isFinite(lat) && Double.isFinite(lng)
				&& lat >= -90 && lat <= 90 && lng >= -180 && lng <= 180;
	}

	/** Great-circle distance by the haversine formula. */
	private static double distanceMetres(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
				* Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return EARTH_RADIUS_M * 2 * Math.asin(Math.sqrt(Math.min(1.0, a)));
	}

	/**
	 * Google's encoded polyline format: each value is rounded to 1e-5 degrees and written as the
	 * difference from the previous point, shifted left one bit (inverted when negative), in 5-bit
	 * chunks from the lowest, each plus 63, with 0x20 set on every chunk but the last.
	 */
	private static String encodePolyline(double[][] points) {
		StringBuilder encoded = new StringBuilder();
		long previousLat = 0;
		long previousLng = 0;
		for (double[] point : points) {
			long lat = Math.round(point[0] * 1e5);
			long lng = Math.round(point[1] * 1e5);
			encodeValue(lat - previousLat, encoded);
			encodeValue(lng - previousLng, encoded);
			previousLat = lat;
			previousLng = lng;
		}
		return encoded.toString();
	}

	private static void encodeValue(long delta, StringBuilder out) {
		long value = delta < 0 ? ~(delta << 1) : delta << 1;
		while (value >= 0x20) {
			out.append((char) ((0x20 | (value & 0x1f)) + 63));
			value >>= 5;
		}
		out.append((char) (value + 63));
	}

	private static String htmlEscape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static String jsonString(String text) {
		StringBuilder out = new StringBuilder("\"");
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '"':
				out.append("\\\"");
				break;
			case '\\':
				out.append("\\\\");
				break;
			case '\n':
				out.append("\\n");
				break;
			case '\r':
				out.append("\\r");
				break;
			case '\t':
				out.append("\\t");
				break;
			default:
				if (c < 0x20 || c == '\u2028' || c == '\u2029') {
					out.append(String.format("\\u%04x", (int) c));
				} else {
					out.append(c);
				}
			}
		}
		return out.append('"').toString();
	}

	private static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
