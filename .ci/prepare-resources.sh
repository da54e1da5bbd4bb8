#!/usr/bin/env bash
# Unpacks each AAR's classes.jar onto the class path, and runs Debian's aapt over the app's
# resources and the AARs' resources: it writes R for the app and every package named in $2
# (plus the AARs' own packages) and target/resources.ap_ for Robolectric.
set -euo pipefail
out="$1"; extra="$2"
root="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$out/classes" "$out/aar-x" "$out/generated-sources/r"
res_args=(); pkgs="$extra"
stamp="$out/aar-x/.stamp"
for aar in "$out"/aar/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar); dir="$out/aar-x/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; (cd "$dir" && unzip -qo "$aar")
    if [ -f "$dir/classes.jar" ]; then (cd "$out/classes" && unzip -qo "$dir/classes.jar" -x 'META-INF/*'); fi
    for f in "$dir"/libs/*.jar; do [ -e "$f" ] && (cd "$out/classes" && unzip -qo "$f" -x 'META-INF/*'); done
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
      # aapt 1 refuses strings with several non-positional %s (SensorsData's core): mark them unformatted.
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E '/<string [^>]*>[^<]*%s[^<]*%s/{/formatted=/!s#<string #<string formatted="false" #}' {} +
    fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs="$pkgs:$p"
  fi
done
# The AARs' classes.jar carry META-INF/*.kotlin_module files kotlinc needs to see top-level functions.
for aar in "$out"/aar-x/*/classes.jar; do
  (cd "$out/classes" && unzip -qo "$aar" 'META-INF/*.kotlin_module' 2>/dev/null) || true
done
app_res=(); [ -d "$root/src/main/res" ] && app_res=(-S "$root/src/main/res")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -A "$root/src/main/assets" "${app_res[@]}" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$pkgs"
