#!/bin/sh
# Builds the stand-in for the native patch client (PatchClientJni.c) as target/native/libPatchClientJni.so.
# Needs gcc, zlib (zlib1g-dev) and a JDK (JAVA_HOME, or the one javac belongs to).
set -e
cd "$(dirname "$0")/../.."
if [ -z "$JAVA_HOME" ]; then
	JAVA_HOME=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
fi
mkdir -p target/native
gcc -shared -fPIC -O2 -Wall -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
	-o target/native/libPatchClientJni.so stubs/patchclient/PatchClientJni.c -lz
