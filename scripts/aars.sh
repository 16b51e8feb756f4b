#!/usr/bin/env bash
# Unpacks each AAR (classes into the build, res for aapt), then links src/main/res with every AAR's res through Debian's aapt: R.java for the app, edrive and each
# AAR package, the resources apk, and the config by which Robolectric finds them.
set -e
cd "$(dirname "$0")/.."
root=$(pwd)
out=target
mkdir -p $out/generated-sources/r $out/classes/com/android/tools $out/test-classes src/main/assets
for f in $out/aar-files/*.aar $out/aar-test-files/*.aar; do
	[ -f "$f" ] || continue
	d=$out/aar/$(basename "$f" .aar)
	case "$f" in *aar-test-files*) d=$out/aar-test/$(basename "$f" .aar); classes=$out/test-classes;; *) classes=$out/classes;; esac
	[ -f "$d/AndroidManifest.xml" ] && continue
	mkdir -p "$d" && unzip -qo "$f" -d "$d"
	for j in "$d"/classes.jar "$d"/libs/*.jar; do
		if [ -f "$j" ]; then unzip -qo "$j" -d $classes || [ $? = 11 ]; fi
	done
done
res=(-S src/main/res)
pkgs=com.lanlevio.edrive
for d in $out/aar/*/; do
	[ -d "$d/res" ] && res+=(-S "$d/res")
	p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
	[ -n "$p" ] && pkgs="$pkgs:$p"
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
	-I /usr/share/android-framework-res/framework-res.apk -J $out/generated-sources/r -F $out/resources.ap_ \
	--extra-packages "$pkgs"
rm -f $out/generated-sources/r/com/lanlevio/auchandirect/Manifest.java
cat > $out/classes/com/android/tools/test_config.properties <<END
android_resource_apk=$root/$out/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.lanlevio.auchandirect
END
