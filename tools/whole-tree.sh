#!/bin/bash
# Compiles the whole tree, build-excludes.txt ignored, and prints what is still missing:
# the error count, the files with errors, the most frequent unresolved names.
# Full list: target/whole-tree-errors.txt (one error a line, paths from src/main/java).
cd "$(dirname "$0")/.." || exit 1
mvn -B -q ${MVN_OFFLINE:--o} -Pwhole compile > target/whole-tree.log 2>&1
sed -n 's#^\[ERROR\] \(file://\)\{0,1\}'"$PWD"'/target/src-build/##p' target/whole-tree.log | sed 's/\x1b\[[0-9;]*m//g' > target/whole-tree-errors.txt
echo "errors: $(wc -l < target/whole-tree-errors.txt)"
echo "files with errors: $(cut -d: -f1 target/whole-tree-errors.txt | sort -u | wc -l) of $(find src/main/java -type f | wc -l)"
echo "most frequent unresolved names:"
grep -o "Unresolved reference '[^']*'" target/whole-tree-errors.txt | sort | uniq -c | sort -rn | head -${TOP:-25}
