/*
 * Stand-in for the store's backend server, which is not part of this repository. A small HTTP + JSON
 * server on the JDK's built-in HTTP server, with only the endpoints that the app's repositories
 * call. Its data is kept in memory, seeded from seed.json beside it: accounts, inventory items and
 * purchase orders. Start it alone with the README's command; the tests start it in-process.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.UUID;

public final class BackendStub {
  private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);

  private final Gson gson = new Gson();
  private final JsonArray accounts;
  private final JsonArray items;
  private final JsonArray purchaseOrders;
  private final JsonArray auditLogs = new JsonArray();
  private final HttpServer server;

  private BackendStub(int port) throws IOException {
    try (InputStream in = BackendStub.class.getResourceAsStream("/seed.json")) {
      JsonObject seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
      accounts = seed.getAsJsonArray("accounts");
      items = seed.getAsJsonArray("items");
      purchaseOrders = seed.getAsJsonArray("purchaseOrders");
    }
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/api/", this::handle);
  }

  /** Starts a server on 127.0.0.1; port 0 takes a free one. */
  public static BackendStub start(int port) throws IOException {
    BackendStub stub = new BackendStub(port);
    stub.server.start();
    return stub;
  }

  public int port() {
    return server.getAddress().getPort();
  }

  /** The base URL that the app's backend setting takes. */
  public String baseUrl() {
    return "http://127.0.0.1:" + port() + "/api/";
  }

  public void stop() {
    server.stop(0);
  }

  public static void main(String[] args) throws IOException {
    BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    System.out.println("Backend stand-in listening on " + stub.baseUrl());
  }

  private synchronized void handle(HttpExchange exchange) throws IOException {
    String[] path = exchange.getRequestURI().getPath().substring("/api/".length()).split("/");
    String method = exchange.getRequestMethod();
    JsonObject body = null;
    if ("POST".equals(method)) {
      body = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
      if (body == null) body = new JsonObject();
    }
    try {
      if ("POST".equals(method) && path.length == 2 && path[0].equals("auth") && path[1].equals("login")) {
        respond(exchange, 200, login(body));
      } else if ("GET".equals(method) && path.length == 1 && path[0].equals("items")) {
        respond(exchange, 200, items);
      } else if ("GET".equals(method) && path.length == 1 && path[0].equals("purchase-orders")) {
        respond(exchange, 200, purchaseOrders);
      } else if ("POST".equals(method) && path.length == 1 && path[0].equals("purchase-orders")) {
        respond(exchange, 201, createPurchaseOrder(body));
      } else if ("POST".equals(method) && path.length == 3 && path[0].equals("purchase-orders") && path[2].equals("receive")) {
        respond(exchange, 200, receive(path[1], body));
      } else if ("POST".equals(method) && path.length == 3 && path[0].equals("items") && path[2].equals("audit")) {
        respond(exchange, 200, audit(path[1], body));
      } else {
        throw new Failure(404, "No such endpoint");
      }
    } catch (Failure failure) {
      JsonObject error = new JsonObject();
      error.addProperty("message", failure.getMessage());
      respond(exchange, failure.status, error);
    }
  }

  private JsonObject login(JsonObject body) {
    String user = text(body, "usernameOrEmail");
    String password = text(body, "password");
    for (JsonElement element : accounts) {
      JsonObject account = element.getAsJsonObject();
      boolean named = user.equalsIgnoreCase(text(account, "username")) || user.equalsIgnoreCase(text(account, "email"));
      if (named && password.equals(text(account, "password"))) {
        JsonObject session = new JsonObject();
        session.addProperty("token", UUID.randomUUID().toString());
        session.addProperty("name", text(account, "name"));
        return session;
      }
    }
    throw new Failure(401, "Invalid username/e-mail or password");
  }

  private JsonObject createPurchaseOrder(JsonObject body) {
    int next = 1000;
    for (JsonElement element : purchaseOrders) {
      next = Math.max(next, Integer.parseInt(text(element.getAsJsonObject(), "poId").substring(3)) + 1);
    }
    JsonObject order = new JsonObject();
    order.addProperty("poId", "PO-" + next);
    for (String field : new String[] {"vendorName", "vendorPhone", "deliveryDate", "notes"}) {
      order.addProperty(field, text(body, field));
    }
    order.add("items", body.has("items") ? body.getAsJsonArray("items") : new JsonArray());
    order.addProperty("status", "Dispatched");
    order.addProperty("createdTimestamp", "Today, " + LocalDateTime.now().format(TIME));
    // Newest first, as the dashboard lists them.
    purchaseOrders.asList().add(0, order);
    return order;
  }

  private JsonObject receive(String poId, JsonObject body) {
    JsonObject order = find(purchaseOrders, "poId", poId, "No purchase order " + poId);
    if (!"Dispatched".equals(text(order, "status"))) {
      throw new Failure(409, poId + " is " + text(order, "status") + ", not Dispatched");
    }
    order.addProperty("status", "Received");
    order.addProperty("invoiceNumber", text(body, "invoiceNumber"));
    order.addProperty("temperatureCheck", text(body, "temperatureCheck"));
    for (JsonElement element : order.getAsJsonArray("items")) {
      JsonObject line = element.getAsJsonObject();
      JsonObject item = find(items, "id", text(line, "itemId"), "No item " + text(line, "itemId"));
      item.addProperty("currentStock", item.get("currentStock").getAsDouble() + line.get("quantity").getAsDouble());
    }
    return order;
  }

  private JsonObject audit(String itemId, JsonObject body) {
    JsonObject item = find(items, "id", itemId, "No item " + itemId);
    if (!body.has("physicalStock")) throw new Failure(400, "The counted stock is missing");
    JsonObject log = new JsonObject();
    log.addProperty("itemId", itemId);
    log.addProperty("itemName", text(item, "name"));
    log.addProperty("previousStock", item.get("currentStock").getAsDouble());
    log.addProperty("physicalStock", body.get("physicalStock").getAsDouble());
    log.addProperty("reason", text(body, "reason"));
    log.addProperty("timestamp", "Today, " + LocalDateTime.now().format(TIME));
    item.addProperty("currentStock", body.get("physicalStock").getAsDouble());
    auditLogs.add(log);
    return log;
  }

  private static JsonObject find(JsonArray array, String key, String value, String missing) {
    for (JsonElement element : array) {
      if (value.equals(text(element.getAsJsonObject(), key))) return element.getAsJsonObject();
    }
    throw new Failure(404, missing);
  }

  private static String text(JsonObject object, String key) {
    JsonElement value = object.get(key);
    return value == null || value.isJsonNull() ? "" : value.getAsString();
  }

  private void respond(HttpExchange exchange, int status, JsonElement body) throws IOException {
    byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private static final class Failure extends RuntimeException {
    final int status;

    Failure(int status, String message) {
      super(message);
      this.status = status;
    }
  }
}
