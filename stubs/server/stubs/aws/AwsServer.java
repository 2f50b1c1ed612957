/*
 * Stand-in for the two AWS services that apk/update/S3Clients reaches through the real AWS Android SDK,
 * which can't be had here: Cognito Identity (the CognitoCachingCredentialsProvider's GetId and
 * GetCredentialsForIdentity calls) and S3 (PutObject, path-style /{bucket}/{key}). One HTTPS server on
 * 127.0.0.1 serves both, with a self-signed certificate made by the JDK's keytool at start.
 *
 * Tests point the SDK at it with the SDK's own setting, the system property
 * com.amazonaws.regions.RegionUtils.fileOverride = regionsFile() (ap-northeast-2's cognito-identity and
 * s3 endpoints on this server), and make the JVM trust its certificate with trustInThisJvm().
 *
 * Identities and the credentials issued to them are kept in memory; an upload must be signed with an
 * issued access key (else 403 InvalidAccessKeyId) and go to a bucket made with createBucket (else 404
 * NoSuchBucket). Objects are stored as files under storage/{bucket}/{key}; the ETag is their MD5.
 */
package stubs.aws;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class AwsServer {
    private static final String REGION = "ap-northeast-2";
    private static final Pattern ACCESS_KEY = Pattern.compile("Credential=([^/]+)/");

    private final File storage;
    private final SSLContext tls;
    private final HttpsServer server;
    private final Gson gson = new Gson();
    /** identity id -> access key issued to it; access key -> identity id */
    private final Map<String, String> keysByIdentity = new HashMap<>();
    private final Map<String, String> identitiesByKey = new HashMap<>();

    public AwsServer(File storage) throws Exception {
        this.storage = storage;
        tls = selfSignedContext();
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::serve);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public void createBucket(String bucket) {
        new File(storage, bucket).mkdirs();
    }

    /** The stored object, or null. */
    public File stored(String bucket, String key) {
        File file = new File(new File(storage, bucket), key);
        return file.isFile() ? file : null;
    }

    /** A regions file for the SDK's override setting: the region's two endpoints are this server. */
    public File regionsFile() throws IOException {
        String host = "127.0.0.1:" + server.getAddress().getPort();
        StringBuilder xml = new StringBuilder("<XML><Regions><Region><Name>" + REGION + "</Name><Domain>amazonaws.com</Domain>");
        for (String service : new String[] {"cognito-identity", "s3"}) {
            xml.append("<Endpoint><ServiceName>").append(service).append("</ServiceName><Http>false</Http>")
                    .append("<Https>true</Https><Hostname>").append(host).append("</Hostname></Endpoint>");
        }
        File file = File.createTempFile("regions", ".xml");
        Files.write(file.toPath(), xml.append("</Region></Regions></XML>").toString().getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Makes HTTPS connections of this JVM trust this server's certificate; returns the factory it replaced. */
    public SSLSocketFactory trustInThisJvm() {
        SSLSocketFactory previous = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        return previous;
    }

    private static SSLContext selfSignedContext() throws Exception {
        char[] pass = "stand-in".toCharArray();
        File keyStore = new File(Files.createTempDirectory("aws-stand-in").toFile(), "tls.p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "tls", "-keyalg", "EC", "-groupname", "secp256r1", "-validity", "2", "-dname", "CN=127.0.0.1",
                "-ext", "san=ip:127.0.0.1", "-keystore", keyStore.getPath(), "-storetype", "PKCS12",
                "-storepass", new String(pass), "-keypass", new String(pass)).redirectErrorStream(true).start();
        keytool.getInputStream().readAllBytes();
        if (keytool.waitFor() != 0) throw new IOException("keytool failed");
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keyStore)) {
            store.load(in, pass);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, pass);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(store);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        return context;
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String target = exchange.getRequestHeaders().getFirst("X-Amz-Target");
        try {
            synchronized (this) {
                if (target != null) {
                    cognito(exchange, target.substring(target.indexOf('.') + 1),
                            JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
                } else if ("PUT".equals(exchange.getRequestMethod())) {
                    putObject(exchange, body);
                } else {
                    s3Error(exchange, 405, "MethodNotAllowed");
                }
            }
        } finally {
            exchange.close();
        }
    }

    private void cognito(HttpExchange exchange, String action, JsonObject request) throws IOException {
        Map<String, Object> reply = new HashMap<>();
        if (action.equals("GetId")) {
            String identity = REGION + ":" + UUID.randomUUID();
            keysByIdentity.put(identity, null);
            reply.put("IdentityId", identity);
        } else if (action.equals("GetCredentialsForIdentity")
                && keysByIdentity.containsKey(request.get("IdentityId").getAsString())) {
            String identity = request.get("IdentityId").getAsString();
            String accessKey = "ASIA" + UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase();
            keysByIdentity.put(identity, accessKey);
            identitiesByKey.put(accessKey, identity);
            Map<String, Object> credentials = new HashMap<>();
            credentials.put("AccessKeyId", accessKey);
            credentials.put("SecretKey", UUID.randomUUID().toString());
            credentials.put("SessionToken", UUID.randomUUID().toString());
            credentials.put("Expiration", System.currentTimeMillis() / 1000 + 3600);
            reply.put("IdentityId", identity);
            reply.put("Credentials", credentials);
        } else {
            reply.put("__type", "ResourceNotFoundException");
            reply.put("message", "unknown identity or action " + action);
            send(exchange, 400, "application/x-amz-json-1.1", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/x-amz-json-1.1", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private void putObject(HttpExchange exchange, byte[] body) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        Matcher key = ACCESS_KEY.matcher(authorization == null ? "" : authorization);
        if (!key.find() || !identitiesByKey.containsKey(key.group(1))) {
            s3Error(exchange, 403, "InvalidAccessKeyId");
            return;
        }
        String path = exchange.getRequestURI().getPath().substring(1);
        int slash = path.indexOf('/');
        File bucket = new File(storage, slash < 0 ? path : path.substring(0, slash));
        if (slash < 0 || !bucket.isDirectory()) {
            s3Error(exchange, 404, "NoSuchBucket");
            return;
        }
        String sha = exchange.getRequestHeaders().getFirst("x-amz-content-sha256");
        byte[] data = sha != null && sha.startsWith("STREAMING-") ? unchunk(body) : body;
        File object = new File(bucket, path.substring(slash + 1));
        object.getParentFile().mkdirs();
        Files.write(object.toPath(), data);
        exchange.getResponseHeaders().add("ETag", "\"" + md5(data) + "\"");
        exchange.sendResponseHeaders(200, -1);
    }

    /** Decodes the aws-chunked body: "{hex size};chunk-signature=...\r\n{data}\r\n" until size 0. */
    private static byte[] unchunk(byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int at = 0;
        while (at < body.length) {
            int lineEnd = at;
            while (body[lineEnd] != '\r') lineEnd++;
            String header = new String(body, at, lineEnd - at, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(header.substring(0, header.indexOf(';')), 16);
            if (size == 0) break;
            out.write(body, lineEnd + 2, size);
            at = lineEnd + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void s3Error(HttpExchange exchange, int status, String code) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + code
                + "</Message><RequestId>" + UUID.randomUUID() + "</RequestId></Error>";
        send(exchange, status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
