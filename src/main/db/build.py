#!/usr/bin/env python3
"""Builds the national and store databases from nat.sql and mag.sql and writes them zlib-compressed
as raw resources. Prints the size and CRC32 of each uncompressed file (ZeroDatabasesConfig holds them).
Usage: build.py [OUTDIR]  (OUTDIR also receives the uncompressed .db files)"""
import os
import sqlite3
import sys
import tempfile
import unicodedata
import zlib

HERE = os.path.dirname(os.path.abspath(__file__))
RAW = os.path.join(HERE, '..', 'res', 'raw')
DATABASES = [
	('nat.sql', 'flux_nat_adt_0000007004'),
	('mag.sql', 'base_magasin_adt_concat_0000001192'),
]


def norm(text):
	"""Text of the full-text tables: lower case, no accents, words separated by one space."""
	if text is None:
		return None
	text = text.lower().replace('œ', 'oe').replace('æ', 'ae')
	text = ''.join(c for c in unicodedata.normalize('NFD', text) if not unicodedata.combining(c))
	return ' '.join(''.join(c if c.isalnum() else ' ' for c in text).split())


def build(sql_file):
	con = sqlite3.connect(':memory:')
	con.create_function('norm', 1, norm, deterministic=True)
	with open(os.path.join(HERE, sql_file), encoding='utf-8') as f:
		con.executescript(f.read())
	con.commit()
	with tempfile.TemporaryDirectory() as tmp:
		path = os.path.join(tmp, 'out.db')
		con.execute('VACUUM INTO ?', (path,))
		con.close()
		with open(path, 'rb') as f:
			return f.read()


def main():
	out_dir = sys.argv[1] if len(sys.argv) > 1 else None
	os.makedirs(RAW, exist_ok=True)
	for sql_file, name in DATABASES:
		data = build(sql_file)
		with open(os.path.join(RAW, name + '.zlib'), 'wb') as f:
			f.write(zlib.compress(data, 9))
		if out_dir:
			os.makedirs(out_dir, exist_ok=True)
			with open(os.path.join(out_dir, name + '.db'), 'wb') as f:
				f.write(data)
		print('%s.db size %d crc %X' % (name, len(data), zlib.crc32(data)))


if __name__ == '__main__':
	main()
