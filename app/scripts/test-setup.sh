#!/bin/bash
# Unpacks test-scope AAR classes into target/test-classes; makes a self-signed TLS keystore and
# truststore for the stub server's https host names; writes the hosts file that points the app's
# host names at this machine (handed to the JVM as -Djdk.net.hosts.file).
set -euo pipefail
T="$1"
mkdir -p "$T/test-classes"
for f in "$T"/aar/test-files/*.aar; do
  [ -f "$f" ] || continue
  d="$T/aar/test/$(basename "$f" .aar)"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$T/test-classes"; fi
done
HOSTS="api.app-backend.example api.app-service.example api.app.example api.device-service.example
api.service-host.example api.service.example app.example assets.app.example assets.example
cdn-bucket.example cdn.example images.example images.shop.example img.mall.example media-bucket.example
media.example oss-bucket.example protocol.example service.example uploads.example api.example
api.paydemo.example api.sample-pay.example api.share-host.example api.shop-portal.example"
TLS="$T/tls"; mkdir -p "$TLS"
if [ ! -f "$TLS/truststore.p12" ]; then
  SAN=$(for h in $HOSTS; do printf 'dns:%s,' "$h"; done); SAN="${SAN%,}"
  keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=api.service.example" -ext "SAN=$SAN" \
    -keystore "$TLS/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit -noprompt
  keytool -exportcert -alias server -keystore "$TLS/server.p12" -storepass changeit -rfc -file "$TLS/server.pem"
  keytool -importcert -alias server -file "$TLS/server.pem" -keystore "$TLS/truststore.p12" \
    -storetype PKCS12 -storepass changeit -noprompt
fi
{ for h in $HOSTS; do echo "127.0.0.1 $h"; done; echo "127.0.0.1 localhost"; } > "$T/test-hosts"
