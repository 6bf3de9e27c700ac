#!/bin/bash
# Compiles the whole tree, build-excludes.txt ignored, and prints what is still missing:
# the error count, the files with errors, the most frequent unresolved names.
# Full list: target/whole-tree-errors.txt (one error a line, paths from src/main/java).
# Kotlin stops before javac when it has errors; with JAVA_CHECK=1 the Java files are then checked
# by javac alone against the classes of a normal build (build-excludes.txt applied), which it runs.
cd "$(dirname "$0")/.." || exit 1
mkdir -p target
mvn -B -q ${MVN_OFFLINE:--o} -Pwhole compile > target/whole-tree.log 2>&1
sed -n 's#^\[ERROR\] \(file://\)\{0,1\}'"$PWD"'/target/src-build/##p' target/whole-tree.log | sort -u > target/whole-tree-errors.txt
if [ "$JAVA_CHECK" = 1 ] && ! grep -q '\.java:' target/whole-tree-errors.txt; then
  mv target/src-build target/src-whole
  mvn -B -q ${MVN_OFFLINE:--o} compile > target/normal-build.log 2>&1 || echo "note: the normal build fails (see target/normal-build.log)"
  rm -rf target/src-build; mv target/src-whole target/src-build
  mvn -B -q ${MVN_OFFLINE:--o} dependency:build-classpath -Dmdep.outputFile=target/cp.txt > /dev/null 2>&1
  rm -rf target/javac-check; find target/src-build -name '*.java' > target/java-files.txt
  javac -proc:none -nowarn -Xmaxerrs 100000 -d target/javac-check -cp "target/classes:$(cat target/cp.txt)" \
    -sourcepath target/src-build:target/generated-sources/r @target/java-files.txt 2>&1 \
    | sed -n 's#^'"$PWD"'/target/src-build/\([^:]*\.java\):\([0-9]*\): error: #\1:\2 #p' >> target/whole-tree-errors.txt
fi
echo "errors: $(wc -l < target/whole-tree-errors.txt)"
echo "files with errors: $(cut -d: -f1 target/whole-tree-errors.txt | sort -u | wc -l) of $(find src/main/java -type f | wc -l)"
echo "most frequent unresolved names:"
grep -o "Unresolved reference '[^']*'" target/whole-tree-errors.txt | sort | uniq -c | sort -rn | head -${TOP:-25}
